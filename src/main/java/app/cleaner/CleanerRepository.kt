package app.cleaner

import androidx.lifecycle.LiveData

/**
 * The messaging app's media folder as the cleaner sees it: its categories, the files of one type
 * and direction, and deleting them. [WhatsAppFileRepository] implements it.
 */
interface CleanerRepository {
    val liveData: LiveData<List<CleanerFolderItem>>

    fun queryFiles(directory: FileType, direction: MessageDirection): List<CleanerFileDetail>

    fun deleteFiles(selected: List<CleanerFileDetail>): List<CleanerFileDetail>
}
