package com.talredor.iquitos.mainapp.ui.status

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File

/**
 * The storage picker's tree over a folder, answering the document queries the way a documents
 * provider does (Robolectric hands providers the pre-Android-O query form, which DocumentsProvider
 * refuses).
 */
class TreeProvider : ContentProvider() {
    lateinit var root: File

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED)
        val cursor = MatrixCursor(columns)
        val id = DocumentsContract.getDocumentId(uri)
        val ids = if (uri.lastPathSegment == "children") File(root, id).list()!!.map { "$id/$it" } else listOf(id)
        ids.forEach { doc ->
            val values = mapOf(Document.COLUMN_DOCUMENT_ID to doc, Document.COLUMN_DISPLAY_NAME to File(doc).name, Document.COLUMN_MIME_TYPE to getType(doc), Document.COLUMN_LAST_MODIFIED to File(root, doc).lastModified())
            cursor.addRow(columns.map { values[it] })
        }
        return cursor
    }

    override fun getType(uri: Uri): String = getType(DocumentsContract.getDocumentId(uri))

    private fun getType(id: String) = when (File(id).extension) {
        "jpg", "jpeg" -> "image/jpeg"
        "mp4" -> "video/mp4"
        else -> if (File(root, id).isDirectory) Document.MIME_TYPE_DIR else "text/plain"
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(root, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "test.statuses.documents"
    }
}
