package app.guide

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.DocumentsContract

object AccessGuide {
    private const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"

    /** The messaging app's Media folder, the parent of its `.Statuses` folder, from Android 11. */
    private const val STATUSES_PARENT_DOCUMENT = "primary:Android/media/com.whatsapp/WhatsApp/Media"

    /**
     * The document picker, opened on the folder that holds `.Statuses`, asking for lasting read and
     * write access to the tree the user picks.
     */
    fun createIntent(context: Context): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE_AUTHORITY, STATUSES_PARENT_DOCUMENT)
                )
            }
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )
        }
}
