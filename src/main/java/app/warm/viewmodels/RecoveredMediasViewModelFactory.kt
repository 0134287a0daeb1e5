package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talredor.iquitos.warm.data.repository.MediaRepository

class RecoveredMediasViewModelFactory(private val mediaRepository: MediaRepository) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds a RecoveredMediasViewModel; the unchecked cast fails at
     * the caller if another type is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecoveredMediasViewModel(mediaRepository) as T
    }

}
