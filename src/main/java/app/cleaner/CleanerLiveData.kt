/*
 * Publishes the media category folders, each with the total size and count of its files, while
 * this live data has active observers. onActive creates a fresh job, starts the file observer and
 * loads; onInactive cancels that job and stops watching, so loads only run between the two. Each
 * load scans the top-level folders on the IO dispatcher, keeps only the folders the category map
 * knows, sorts them by count and posts the result.
 */
package app.cleaner

import androidx.lifecycle.LiveData
import app.files.FileDetailReader
import app.media.categories.MediaCategories
import com.talredor.iquitos.cleaner.CleanerInitProvider
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CleanerLiveData(
    private val whatsappMediaDirectory: File
) : LiveData<List<CleanerFolderItem>>(), CoroutineScope {

    private val fileObserver: MediaFileObserver

    init {
        fileObserver = MediaFileObserver(this, whatsappMediaDirectory.absolutePath)
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO


    /**
     * Set in onActive before first use; onInactive calls cancel on it, so it must come after onActive.
     */
    private lateinit var job: Job

    override fun onActive() {
        // A new Job is made on each activation, since a cancelled job cannot launch further
        // coroutines.
        job = Job()
        fileObserver.startWatching()
        loadAllFiles()
    }

    override fun onInactive() {
        job.cancel()
        fileObserver.stopWatching()
    }

    fun loadAllFiles() {
        // Runs on Dispatchers.IO; results are delivered through postValue from that background thread.
        launch {
            // listFiles returns null when the directory is missing or unreadable; the elvis at the
            // end then posts an empty list.
            val folderItems = whatsappMediaDirectory.listFiles()
                ?.map { file ->
                    val context = CleanerInitProvider.appContext!!
                    val details = FileDetailReader.read(context, file, true)
                    val size = details
                        .sumOf {
                            it.fileSize
                        }
                    val path = file.absolutePath
                    // Folder names missing from the category map become OTHER and are dropped by
                    // the filter below.
                    val type = MediaCategories.whatsAppCategories[file.name] ?: FileType.OTHER
                    val count = details.size.toLong()
                    CleanerFolderItem(path).apply {
                        this.type = type
                        this.size = size
                        this.count = count
                    }
                }
                ?.filter {
                    it.type != FileType.OTHER
                }
                ?.sortedWith(SizeComparator())
                ?.toMutableList()
                ?: ArrayList()
            this@CleanerLiveData.postValue(folderItems)
        }
    }

    // Orders folders by file count, largest first.
    private class SizeComparator : Comparator<CleanerFolderItem> {
        override fun compare(lhs: CleanerFolderItem, rhs: CleanerFolderItem): Int {
            return compareValues(rhs.count, lhs.count)
        }
    }
}
