/*
 * Supplies ViewModelProvider with a CleanerViewModel built from the two repositories held by this
 * factory, so the view model needs no no-argument constructor.
 */
package app.cleaner.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleaner.CleanerRepository
import com.talredor.iquitos.warm.data.repository.MediaRepository

class CleanerViewModelFactory(
    val cleanerRepository: CleanerRepository,
    val mediaRepository: MediaRepository,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted, so every request gets a CleanerViewModel.
        @Suppress("UNCHECKED_CAST")
        return CleanerViewModel(
            cleanerRepository = cleanerRepository,
            mediaRepository = mediaRepository,
        ) as T
    }
}
