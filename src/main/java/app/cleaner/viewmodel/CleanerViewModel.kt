package app.cleaner.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cleaner.CleanerRepository
import app.util.lazyDeferred
import com.talredor.iquitos.warm.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers

class CleanerViewModel(
    val cleanerRepository: CleanerRepository,
    val mediaRepository: MediaRepository,
) : ViewModel() {
    /**
     * Runs on Dispatchers.IO within viewModelScope, so the work is tied to the view model's
     * lifetime.
     */
    val allFiles = lazyDeferred(viewModelScope, Dispatchers.IO) {
        cleanerRepository.getAllFiles()
    }
}
