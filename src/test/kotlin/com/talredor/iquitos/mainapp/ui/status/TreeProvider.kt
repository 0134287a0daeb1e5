package com.talredor.iquitos.mainapp.ui.status

import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import java.io.File

/** A document provider over a folder, standing in for the device's storage picker tree. */
class TreeProvider : DocumentsProvider() {
    lateinit var root: File

    override fun onCreate() = true

    override fun queryRoots(projection: Array<out String>?): Cursor = MatrixCursor(arrayOf("root_id"))

    override fun isChildDocument(parentDocumentId: String, documentId: String) = documentId.startsWith(parentDocumentId)

    override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor =
        cursor().apply { add(this, documentId) }

    override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor =
        cursor().apply { File(root, parentDocumentId).list()!!.forEach { add(this, "$parentDocumentId/$it") } }

    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(root, documentId), ParcelFileDescriptor.MODE_READ_ONLY)

    private fun cursor() = MatrixCursor(arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE))

    private fun add(cursor: MatrixCursor, documentId: String) {
        val file = File(root, documentId)
        val mime = when (file.extension) {
            "jpg", "jpeg" -> "image/jpeg"
            "mp4" -> "video/mp4"
            else -> if (file.isDirectory) Document.MIME_TYPE_DIR else "text/plain"
        }
        cursor.addRow(arrayOf(documentId, file.name, mime, file.lastModified(), 0, file.length()))
    }

    companion object {
        const val AUTHORITY = "test.statuses.documents"
    }
}
