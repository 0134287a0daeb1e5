/*
 * Exposes the notification repository to the UI through two lazily started queries, one for stored
 * notifications and one for monitored apps, and three writes. Each write launches a coroutine on
 * the IO dispatcher in viewModelScope. Callers get no result back, so they cannot observe when a
 * write finishes or whether it fails. Any write still running is cancelled when the view model is
 * cleared.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.talredor.iquitos.warm.data.db.entities.MonitoredAppNotificationItem
import com.talredor.iquitos.warm.data.repository.MonitoredAppNotificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.lazyDeferred

class MonitoredAppNotificationViewModel (
    private val monitoredAppNotificationRepository: MonitoredAppNotificationRepository
) : ViewModel() {

    // Loaded on first access, on the IO dispatcher within the view model's scope
    val getAllNotifications by lazyDeferred(viewModelScope, Dispatchers.IO) {
        monitoredAppNotificationRepository.getAllNotifications()
    }
    val getAllMonitoredApps by lazyDeferred(viewModelScope, Dispatchers.IO) {
        monitoredAppNotificationRepository.getAllMonitoredApps()
    }

    //We have to launch it inside a coroutine and we need a coroutine scope.
    fun insertAppItem(monitoredApp: MonitoredApp) {
        viewModelScope.launch(Dispatchers.IO) {
            monitoredAppNotificationRepository.insert(monitoredApp)
        }
    }

    fun deleteMonitoredApp(packageName: String){
        // Removal is keyed by package name alone, and the call returns before the repository
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {
            monitoredAppNotificationRepository.deleteMonitoredApp(packageName)
        }
    }

    /**
     * The whole list goes to the repository in one call, and an empty list is passed through
     * unchanged.
     */
    fun deleteMonitoredAppNotificationItems(items: List<MonitoredAppNotificationItem>){
        viewModelScope.launch(Dispatchers.IO) {
            monitoredAppNotificationRepository.deleteMonitoredAppNotificationItems(items)
        }
    }
}
