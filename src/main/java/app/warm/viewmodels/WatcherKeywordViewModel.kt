package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.lazyDeferred
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword
import com.talredor.iquitos.warm.data.repository.WatcherKeywordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WatcherKeywordViewModel(private val watcherKeywordRepository: WatcherKeywordRepository) :
    ViewModel() {
    /**
     * Loaded lazily on IO when first awaited; no public member exposes it.
     */
    private val _keywords by viewModelScope.lazyDeferred(Dispatchers.IO) {
        watcherKeywordRepository.getAllKeywords()
    }

    /**
     * Loads on first access only, and the Deferred is reused for later reads.
     */
    val chatsAsync by viewModelScope.lazyDeferred(Dispatchers.IO) {
        watcherKeywordRepository.getAllChats()
    }

    /**
     * The update runs on IO, outlives the caller but is cancelled if the ViewModel is cleared.
     */
    fun setIsMonitoring(keyword: WAWatcherKeyword, isMonitoring: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        watcherKeywordRepository.setIsMonitoring(keyword, isMonitoring)
    }
}
