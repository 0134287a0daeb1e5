/*
 * Lists folder contents and deletes files for the cleaner, and shares one lazily created live data
 * of folder totals. queryFiles maps a category and a direction to a subfolder of the media
 * directory and lists that subfolder, sorted by the shared comparator. deleteFiles removes each
 * selected file through the document provider or the file system, depending on a global flag, and
 * returns only the files that were actually removed.
 */
package app.cleaner

import android.net.Uri
import android.provider.DocumentsContract
import app.files.FileDetailReader
import app.media.categories.MediaCategories
import app.ui.util.SortComparator
import com.talredor.iquitos.cleaner.CleanerInitProvider
import java.io.File

class WhatsAppFileRepository(
    private val whatsappMediaDirectory: File
) : CleanerRepository {

    /**
     * Created on the first access to liveData and reused afterwards, so every caller observes the
     * same instance.
     */
    private val liveDataBacking by lazy { CleanerLiveData(whatsappMediaDirectory) }

    override val liveData
        get() = liveDataBacking

    override fun queryFiles(directory: FileType, direction: MessageDirection): List<CleanerFileDetail> {
        val file = when (direction) {
            MessageDirection.RECEIVED -> {
                // A category with no folder mapping falls back to the media directory itself.
                val folder = MediaCategories.whatsAppFolders[directory] ?: ""
                File(this.whatsappMediaDirectory, folder)
            }
            MessageDirection.SENT -> {
                val folder = MediaCategories.whatsAppFolders[directory]
                File(this.whatsappMediaDirectory, "${folder}/Sent")
            }
            MessageDirection.PRIVATE -> {
                val folder = MediaCategories.whatsAppFolders[directory] ?: ""
                File(this.whatsappMediaDirectory, folder)
            }
        }
        return listFilesIn(file)
    }

    override fun deleteFiles(selected: List<CleanerFileDetail>): ArrayList<CleanerFileDetail> {
        val deleted = ArrayList<CleanerFileDetail>()
        val context = CleanerInitProvider.appContext!!
        selected
            .toMutableList()
            .iterator()
            .run {
                while (hasNext()) {
                    val it = next()
                    // A failed document delete is logged and counted as not deleted, so one bad
                    // URI does not stop the loop.
                    val result = if (CleanerInitProvider.useDocumentApi) {
                        try {
                            val fileUri = Uri.parse(it.documentUri)
                            DocumentsContract.deleteDocument(context.contentResolver, fileUri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                    } else {
                        val file = File(it.filePath)
                        // A file that does not exist counts as not deleted rather than as already
                        // gone.
                        if (file.exists()) {
                            File(it.filePath).delete()
                        }
                        else false
                    }
                    if (result) {
                        deleted.add(it)
                        // Removes the file from the working copy only; the caller's list stays
                        // unchanged.
                        remove()
                    }
                }
            }
        return deleted
    }

    companion object {
        @JvmStatic
        fun listFilesIn(directory: File): List<CleanerFileDetail> {
            val context = CleanerInitProvider.appContext!!
            return FileDetailReader
                .read(context, directory, false)
                .sortedWith(SortComparator(1))
        }
    }

}
