/*
 * Offers three status feeds over three folders: a merged feed of the status and saved folders, and
 * a separate feed of the root folder. Each feed is built lazily on first use. The merged feed
 * recomputes whenever either source posts. The repository also saves a status by copying it, or on
 * Android 11 or later by the external-storage helper, and deletes files through the app's
 * FileProvider.
 */
package app.status

import androidx.core.content.FileProvider
import androidx.lifecycle.MediatorLiveData
import com.talredor.iquitos.status_saver.StatusSaverInitProvider
import files.FileCopier
import java.io.File
import model.ImageItem
import storage.saveStatusToExternal

class StatusRepository(
    val rootDirectory: File,
    val statusDirectory: File,
    private val savedStatusDirectory: File
) : StatusRepository2 {

    private val savedStatusesLazy = lazy { StatusLiveData(savedStatusDirectory) }
    private val statusLiveDataLazy = lazy(StatusFactory(this, 0))

    // Combines both sources into one de-duplicated list
    private val mergedStatusesLiveData by lazy {
        val s = MediatorLiveData<ArrayList<ImageItem>>()
        val liveData = statusLiveDataLazy.value as StatusLiveData
        // Both callbacks merge the current values of both sources, so an update from either side
        // rebuilds the whole list.
        s.addSource(liveData) { s.value = mergeStatuses(liveData.value, savedStatusesLazy.value.value) }
        s.addSource(savedStatusesLazy.value) { s.value = mergeStatuses(liveData.value, savedStatusesLazy.value.value) }
        s
    }
    private val rootStatusLiveDataLazy = lazy { StatusLiveData(rootDirectory) }
    override val statusLiveData: StatusLiveData
        get() = rootStatusLiveDataLazy.value


    override fun getStatusesLiveData(): MediatorLiveData<ArrayList<ImageItem>> {
        return mergedStatusesLiveData
    }

    /**
     * Any Throwable from copying or saving is reported as false.
     */
    override fun saveStatus(imageItem: ImageItem): Boolean {
        return try {
            if (StatusSaverInitProvider.isAndroid11OrLater) {
                StatusSaverInitProvider.appContext!!.saveStatusToExternal(imageItem)
            } else {
                FileCopier.copyToDirectory(File(imageItem.path), savedStatusDirectory)
                true
            }
        } catch (exception: Throwable) {
            false
        }
    }

    override fun deleteFile(path: String): Boolean {
        val context = StatusSaverInitProvider.appContext!!
        val file = File(path)
        var deleted = false
        try {
            // The authority is the package name plus ".provider". getUriForFile throws for files
            // outside the provider's configured paths, and that case is caught and reported as
            // false.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            // Deletion counts as done only when exactly one row is removed.
            if (context.contentResolver.delete(uri, null, null) == 1) {
                deleted = true
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return deleted
    }

    companion object {
        @JvmStatic
        fun mergeStatuses(list: List<ImageItem>?, list1: List<ImageItem>?): ArrayList<ImageItem> {
            val merged = ArrayList<ImageItem>()
            if (list != null) {
                for (item in list) {
                    if (!merged.contains(item)) {
                        merged.add(item)
                    }
                }
            }
            if (list1 != null) {
                for (item in list1) {
                    if (!merged.contains(item)) {
                        merged.add(item)
                    }
                }
            }
            if (merged.size > 1) {
                val sorted = merged.sortedByDescending { f -> f.date }
                merged.clear()
                merged.addAll(sorted)
            }
            return merged
        }
    }

}
