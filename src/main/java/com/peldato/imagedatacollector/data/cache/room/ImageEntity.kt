/*
 * Room row for one image: its uri string, its store id, a sync flag, and the date value the DAO
 * sorts on.
 */
package com.peldato.imagedatacollector.data.cache.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "image")
data class ImageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val uri: String,
    @ColumnInfo(name = "store_id") val storeId: Long,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean,
    val date: Long
)
