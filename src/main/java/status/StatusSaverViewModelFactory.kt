/*
 * Builds a StatusSaverViewModel from the held repository whatever class is requested; the
 * unchecked cast assumes callers ask for that type.
 */
package status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.status.StatusRepository2

class StatusSaverViewModelFactory(val statusRepository: StatusRepository2) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StatusSaverViewModel(statusRepository) as T
    }
}
