/*
 * Publishes a date-sorted list of the image and video statuses in one folder while it has active
 * observers. Each time it becomes active it creates a fresh job, starts a file observer on the
 * folder and runs a load. Each load runs on the IO dispatcher and reads either the plain folder
 * or, on Android 11 or later, a stored document tree. A new list is posted only when it differs
 * from the last one.
 */
package app.status

import android.net.Uri
import android.preference.PreferenceManager
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import com.talredor.iquitos.status_saver.StatusSaverInitProvider
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.ImageItem

class StatusLiveData(private val statusDirectory: File) : LiveData<List<ImageItem>>(), CoroutineScope {
    /**
     * Replaced on every activation and cancelled on deactivation, so loads still running from an
     * earlier activation stop. It must be set before coroutineContext is read, so loadStatuses
     * fails if called before the first onActive.
     */
    private lateinit var job: CompletableJob
    private val observer = StatusFileObserver(this, statusDirectory.absolutePath)
    private var statuses = ArrayList<ImageItem>()

    override fun onActive() {
        job = Job()
        observer.startWatching()
        loadStatuses()
    }

    override fun onInactive() {
        job.cancel(null)
        observer.stopWatching()
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    fun loadStatuses() {
        launch {
            // The document path is taken only for a folder named ".Statuses" whose grandparent is
            // named "WhatsApp", e.g. .../WhatsApp/Media/.Statuses.
            val newStatuses = if (StatusSaverInitProvider.isAndroid11OrLater
                && statusDirectory.name == ".Statuses"
                && statusDirectory.parentFile?.parentFile?.name == "WhatsApp"
            ) {
                // Nothing is published when the document tree or its status folder is unavailable
                loadStatusesFromDocumentProvider() ?: return@launch
            } else {
                // listFiles gives null for a missing or unreadable folder, which ends as an empty
                // list. The extension check is case-sensitive, so "a.JPG" becomes type 2 and is
                // dropped.
                statusDirectory.listFiles()?.map {
                    // 0 = image, 1 = video, 2 = anything else
                    val type = when (it.extension) {
                        "jpg", "jpeg" -> 0
                        "mp4" -> 1
                        else -> 2
                    }
                    ImageItem(it.lastModified(), it.absolutePath, it.name ?: "", type)
                }?.filter { f -> f.type != 2 }?.sortedByDescending { f -> f.date }?.let { ArrayList(it) } ?: ArrayList()
            }
            // ArrayList equality compares element by element, so an unchanged rescan posts
            // nothing. postValue is used because this runs off the main thread.
            if (newStatuses != statuses) {
                statuses = newStatuses
                postValue(statuses)
            }
        }
    }

    private fun loadStatusesFromDocumentProvider(): ArrayList<ImageItem>? {
        // The stored tree URI is read from default preferences. An empty value means no tree was
        // granted, and the method returns null.
        val context = StatusSaverInitProvider.appContext!!
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val documentTree = sharedPrefs?.getString("document_tree_location", "") ?: ""
        if (documentTree.isNotEmpty()) {
            val treeUri = Uri.parse(documentTree)
            val treeDocumentFile = DocumentFile.fromTreeUri(
                context,
                DocumentsContract.buildDocumentUriUsingTree(
                    treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri)
                )
            )
            // Only a direct child of the tree root named ".Statuses" is searched.
            val statusDirectory = treeDocumentFile?.listFiles()?.firstOrNull {
                ".Statuses" == it.name
            }

            statusDirectory?.listFiles()?.map { documentFile ->
                val uri = documentFile.uri.toString()
                val name = documentFile.name ?: ""
                val date = documentFile.lastModified()
                // Document names may lack an extension, so the type comes from the MIME type
                // instead, e.g. "image/jpeg" gives "jpg". An unknown MIME type gives "" and
                // becomes type 2.
                val extension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(documentFile.uri)) ?: ""
                val type = when (extension) {
                    "jpg", "jpeg" -> 0
                    "mp4" -> 1
                    else -> 2
                }
                ImageItem(date, uri, name, type)
            }?.filter { f -> f.type != 2 }?.sortedByDescending { f -> f.date }?.let {
                // Returns from the whole method, not from the let block.
                return ArrayList(it)
            }
        }
        return null
    }
}
