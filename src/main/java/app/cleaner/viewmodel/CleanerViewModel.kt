package app.cleaner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cleaner.CleanerFileDetail
import app.cleaner.CleanerRepository
import app.cleaner.FileType
import app.cleaner.MessageDirection
import app.util.lazyDeferred
import com.talredor.iquitos.warm.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanerViewModel(
    val cleanerRepository: CleanerRepository,
    val mediaRepository: MediaRepository,
) : ViewModel() {
    /**
     * Runs on Dispatchers.IO within viewModelScope, so the work is tied to the view model's
     * lifetime.
     */
    val allFiles = lazyDeferred(viewModelScope, Dispatchers.IO) {
        cleanerRepository.liveData
    }

    private val fileItems = MutableLiveData<List<CleanerFileDetail>>()

    /**
     * Lists the files of one type and direction on Dispatchers.IO; each call posts the fresh list
     * to the same LiveData, so a second call (after a cleanup) updates its observers.
     */
    suspend fun getMimeTypeFilesDetailList(filter: FileType, sorter: MessageDirection): LiveData<List<CleanerFileDetail>> {
        fileItems.postValue(withContext(Dispatchers.IO) { GetFileItemsContinuation(this@CleanerViewModel, filter, sorter)() })
        return fileItems
    }

    suspend fun deleteRestrictedFiles() = DeleteRestrictedFilesContinuation(this)()

    suspend fun insertRestrictedFiles(items: List<CleanerFileDetail>) = InsertRestrictedFilesContinuation(this, items)()

    suspend fun deleteFileItems(items: List<CleanerFileDetail>) = DeleteFileItemsContinuation(this, items)()
}
