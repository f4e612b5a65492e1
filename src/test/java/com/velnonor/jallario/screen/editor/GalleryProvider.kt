/*
 * A test ContentProvider that keeps one cache file per insert in a list and serves each file back
 * by its row id.
 */
package com.velnonor.jallario.screen.editor

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/** The gallery under the "media" authority, for the test: each insert gets a file in the cache dir. */
class GalleryProvider : ContentProvider() {
    val files = ArrayList<File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The id is the file's index in the list: the first insert gets gallery_0 and id 0.
        files.add(File(context!!.cacheDir, "gallery_${files.size}"))
        return ContentUris.withAppendedId(uri, files.size - 1L)
    }

    /**
     * parseId gives the list index, so an id that was never inserted throws.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt()], ParcelFileDescriptor.parseMode(mode))

    /**
     * Updates report one row, deletes report none, and queries return no cursor.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun getType(uri: Uri): String = "image/jpeg"
}
