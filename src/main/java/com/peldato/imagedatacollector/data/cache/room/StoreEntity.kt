package com.peldato.imagedatacollector.data.cache.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * name has no unique index, so several stores can share one.
 */
@Entity(tableName = "store")
data class StoreEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val name: String
)
