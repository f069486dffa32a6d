package com.peldato.imagedatacollector

import android.content.Context
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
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

    init {
        // Static state that outlives Robolectric's new application of each test: FileProvider's roots
        // (the old files dir) and WorkManager's instance (the old application).
        (static(FileProvider::class.java, "sCache").get(null) as HashMap<*, *>).clear()
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) static(WorkManagerImpl::class.java, name).set(null, null)
    }

    private fun static(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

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
