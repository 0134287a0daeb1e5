package status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.status.StatusRepository2
import app.util.lazyDeferred
import kotlinx.coroutines.Dispatchers

class StatusSaverViewModel(val statusRepository: StatusRepository2) : ViewModel() {

    /**
     * lazyDeferred runs for both properties during construction, with viewModelScope and the IO
     * dispatcher.
     */
    val allStatuses = lazyDeferred(scope = viewModelScope, context = Dispatchers.IO) { statusRepository.statusLiveData }
    val allSavedStatuses = lazyDeferred(scope = viewModelScope, context = Dispatchers.IO) { statusRepository.getStatusesLiveData() }

}
