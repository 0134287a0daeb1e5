package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talredor.iquitos.warm.data.repository.WatcherKeywordRepository

class WatcherKeywordViewModelFactory(private val wactcherKeywordRepository: WatcherKeywordRepository) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * Always returns a WatcherKeywordViewModel regardless of modelClass, so the unchecked cast
     * only holds when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WatcherKeywordViewModel(wactcherKeywordRepository) as T
    }

}
