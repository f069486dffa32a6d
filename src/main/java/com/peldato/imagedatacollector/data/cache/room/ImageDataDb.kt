/*
 * Room database at schema version 1, holding the image and store tables and exposing one DAO for
 * each.
 */
package com.peldato.imagedatacollector.data.cache.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ImageEntity::class, StoreEntity::class], version = 1)
abstract class ImageDataDb: RoomDatabase() {

    abstract fun imageDao(): ImageDao

    abstract fun storeDao(): StoreDao
}
