/*
 * Handles file chores for the cache: turning a File into a content URI through a FileProvider
 * authority, copying data in 4096-byte chunks, closing streams while ignoring close errors, and
 * deleting files or whole directory trees. The constructor's authority is the default for URI
 * lookups. The file-to-file copy opens both streams, hands the byte loop to the stream copy and
 * closes both in a finally block.
 */
@file:JvmName("FileUtilityKt")

package com.peldato.imagedatacollector.data.cache

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

private const val HUAWEI_MANUFACTURER = "Huawei"

class FileUtility constructor(private val authority: String) {
    fun getUriForFile(context: Context, file: File, authority: String = this.authority): Uri =
        FileProvider.getUriForFile(context, authority, file)

    @Throws(IOException::class)
    fun copy(src: File, dst: File) {
        val inStream = FileInputStream(src)
        // If opening the destination throws, the source that is already open is closed before the
        // exception is rethrown, so it does not leak.
        val outStream = try {
            FileOutputStream(dst)
        } catch (e: IOException) {
            closeQuietly(inStream)
            throw e
        }
        try {
            copy(inStream, outStream)
        } finally {
            closeQuietly(inStream)
            closeQuietly(outStream)
        }
    }

    @Throws(IOException::class)
    fun copy(from: InputStream, to: OutputStream) {
        val buf = ByteArray(4096)
        while (true) {
            val r = from.read(buf)
            if (r == -1) break
            to.write(buf, 0, r)
        }
    }

    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: IOException) {
        }
    }


    /**
     * Deletes depth-first and returns false at the first child that fails. A null file, or a path
     * that is neither a file nor a directory, also gives false.
     */
    fun delete(file: File?): Boolean {
        if (null != file) {
            if (file.isDirectory) {
                val files = file.list()
                if (null != files) {
                    for (child in files) {
                        val success = delete(File(file, child))
                        if (!success) {
                            return false
                        }
                    }
                }
                return file.delete()
            } else if (file.isFile) {
                return file.delete()
            }
        }
        return false
    }
}
