package com.peldato.imagedatacollector

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldato.imagedatacollector.data.cache.FileUtility
import com.peldato.imagedatacollector.data.cache.room.ImageEntity
import com.peldato.imagedatacollector.data.cache.room.StoreEntity
import com.peldato.imagedatacollector.di.DatabaseModule
import com.peldato.imagedatacollector.domain.model.ImageFilter
import java.io.File
import org.robolectric.RuntimeEnvironment

/** Puts stores and images into the app's own database file and files, as the app keeps them. */
class Seed {
    val context: Context = RuntimeEnvironment.getApplication()
    val db = DatabaseModule.provideDatabase(context)

    fun store(name: String): Long = db.storeDao().insertStore(StoreEntity(0, name))

    /** An image file in filesDir with its row, under the app's FileProvider uri, as saveImage keeps it. */
    fun image(storeId: Long, name: String, synced: Boolean = false, date: Long = System.currentTimeMillis()): File {
        val file = File(context.filesDir, name).apply { writeText(name) }
        val uri = FileUtility("com.peldato.imagedatacollector.provider").getUriForFile(context, file)
        db.imageDao().insertImage(ImageEntity(0, uri.toString(), storeId, synced, date))
        return file
    }

    /** Whether the image of that file name is marked synced. */
    fun synced(name: String): Boolean =
        images().single { it.uri.endsWith("/$name") }.isSynced

    fun images() = db.imageDao().getImages(ImageFilter())
}

/** The row at [position] of the screen's list. */
fun AppTest.row(position: Int): View =
    view<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(position)!!.itemView

fun View.child(id: Int): View = findViewById(id)!!
