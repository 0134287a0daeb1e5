package app.warm.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.lazyDeferred
import com.talredor.iquitos.warm.data.db.entities.WAMediaItem
import com.talredor.iquitos.warm.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecoveredMediasViewModel(
    private val mediaRepository: MediaRepository
) : ViewModel() {
    fun deleteAllMedia() {
        // This runs on IO and is cancelled with the view model. Callers cannot observe when every
        // media item has been deleted.
        viewModelScope.launch(Dispatchers.IO) {
            mediaRepository.deleteAll()
        }
    }


    /**
     * Calls the repository to get a list of [WAMediaItem]s
     */
    val knownMediasAsync by viewModelScope.lazyDeferred(Dispatchers.IO) {
        // Wraps the repository LiveData so every emission is re-sorted before observers see it;
        // observers get no value until the source emits a non-null list.
        val mediatorLiveData = MediatorLiveData<List<WAMediaItem>>()

        // Awaiting here starts allMediasAsync on first access, so both deferreds run in
        // viewModelScope and are cancelled with it.
        val liveData = allMediasAsync.await()
        mediatorLiveData.addSource(liveData){
            // Null emissions are skipped, leaving the previous sorted list in place.
            it?.let { items ->
                // newest first
                mediatorLiveData.value = items.sortedByDescending { it.createdAt }
            }
        }
        mediatorLiveData
    }

    /**
     * Calls the repository to get a list of [WAMediaItem]s
     */
    private val allMediasAsync by viewModelScope.lazyDeferred(Dispatchers.IO) {
        mediaRepository.getAllMedias()
    }

    /**
     * Deletes a media item from db
     */
    fun deleteMediaAsync(mediaItem: WAMediaItem) = viewModelScope.launch(Dispatchers.IO) {
        // Fire-and-forget; the returned Job only lets callers wait for or cancel the delete.
        mediaRepository.delete(mediaItem)
    }


    /**
     * Saves a media item to db
     */
    fun saveMediaAsync(mediaItem: WAMediaItem) = viewModelScope.async {
        // Returns a Deferred so callers can await the save result.
        mediaRepository.saveMedia(mediaItem)
    }
}
