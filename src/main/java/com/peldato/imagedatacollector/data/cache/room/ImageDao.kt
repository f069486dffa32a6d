/*
 * Reads and writes image rows through Room, building filtered queries at runtime. The two filter
 * methods assemble a SELECT with optional is_synced and store_id conditions plus positional
 * arguments, then pass it to the matching raw-query method that Room implements. The list form
 * returns all rows at once, while the paged form returns a PagingSource. The remaining methods
 * fetch, replace, delete or flag a single row by id.
 */
package com.peldato.imagedatacollector.data.cache.room

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.peldato.imagedatacollector.domain.model.ImageFilter

@Dao
abstract class ImageDao {
    @Query("SELECT * FROM image WHERE id = :id")
    abstract fun getImage(id: Long): ImageEntity?

    open fun getImages(filter: ImageFilter): List<ImageEntity> {
        val args = mutableListOf<Any>()
        val sql =
            StringBuilder("SELECT * FROM image WHERE 1 ") //1 is a hack for handling not applied where statement

        // A null isPosted adds no sync condition; true binds 1 and false binds 0, which is how
        // Room stores a Boolean column.
        if (filter.isPosted != null) {
            sql.append("AND is_synced = ? ")
            args.add(if (filter.isPosted == true) 1 else 0)
        }

        if (filter.storeId != null) {
            sql.append("AND store_id = ? ")
            args.add(filter.storeId)
        }
        // Newest rows come first, so isPosted=false with storeId=3 gives "WHERE 1 AND is_synced =
        // ? AND store_id = ? ORDER BY date DESC" with args [0, 3].
        sql.append("ORDER BY date DESC")

        return getImages(SimpleSQLiteQuery(sql.toString(), args.toTypedArray()))
    }

    /**
     * Builds the same filtered SQL as getImages but returns a PagingSource for paged loading.
     */
    open fun getPagedImages(filter: ImageFilter): PagingSource<Int, ImageEntity> {
        val args = mutableListOf<Any>()
        val sql =
            StringBuilder("SELECT * FROM image WHERE 1 ") //1 is a hack for handling not applied where statement

        if (filter.isPosted != null) {
            sql.append("AND is_synced = ? ")
            args.add(if (filter.isPosted == true) 1 else 0)
        }

        if (filter.storeId != null) {
            sql.append("AND store_id = ? ")
            args.add(filter.storeId)
        }
        sql.append("ORDER BY date DESC")


        return getPagedImages(SimpleSQLiteQuery(sql.toString(), args.toTypedArray()))
    }

    @RawQuery(observedEntities = [ImageEntity::class])
    abstract fun getImages(query: SupportSQLiteQuery): List<ImageEntity>


    /**
     * Listing ImageEntity as observed lets Room invalidate the returned PagingSource when the
     * image table changes, so pages reload.
     */
    @RawQuery(observedEntities = [ImageEntity::class])
    abstract fun getPagedImages(query: SupportSQLiteQuery): PagingSource<Int, ImageEntity>

    /**
     * Inserting an image whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertImage(image: ImageEntity)

    @Query("DELETE FROM image WHERE id = :id")
    abstract fun deleteImage(id: Long)

    /**
     * Sets the flag that the isPosted filter reads.
     */
    @Query("UPDATE image SET is_synced = 1 WHERE id = :id")
    abstract fun markAsSynced(id: Long)
}
