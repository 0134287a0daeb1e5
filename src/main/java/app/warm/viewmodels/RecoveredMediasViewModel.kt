package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talredor.iquitos.warm.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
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
}
