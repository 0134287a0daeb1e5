package status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.status.StatusRepository2
import common.CoroutineUtils
import kotlinx.coroutines.Dispatchers

class StatusSaverViewModel(val statusRepository: StatusRepository2) : ViewModel() {

    /**
     * launchOn runs for both properties during construction, with viewModelScope and the IO
     * dispatcher.
     */
    val allStatuses = CoroutineUtils.launchOn(scope = viewModelScope, dispatcher = Dispatchers.IO) { statusRepository.statusLiveData }
    val allSavedStatuses = CoroutineUtils.launchOn(scope = viewModelScope, dispatcher = Dispatchers.IO) { statusRepository.getStatusesLiveData() }

}
