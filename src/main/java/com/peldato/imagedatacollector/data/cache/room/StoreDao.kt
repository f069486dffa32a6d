/*
 * Reads and writes the store table: insert replaces a row with a clashing key and returns its row
 * id, lookups by id or name return null when no row matches, and paging lists the highest ids
 * first.
 */
package com.peldato.imagedatacollector.data.cache.room

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStore(store: StoreEntity): Long

    @Query("SELECT * FROM store WHERE id = :id")
    fun getStore(id: Long): StoreEntity?


    @Query("SELECT * FROM store WHERE name = :name")
    fun getStore(name: String): StoreEntity?

    @Query("SELECT * FROM store ORDER BY id DESC")
    fun getStores(): PagingSource<Int, StoreEntity>
}
