/*
 * Builds a MonitoredAppNotificationViewModel around the repository given to the constructor;
 * create ignores modelClass and returns that view model through an unchecked cast to T.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talredor.iquitos.warm.data.repository.MonitoredAppNotificationRepository

class MonitoredAppNotificationViewModelFactory (
    private val monitoredAppNotificationRepository: MonitoredAppNotificationRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MonitoredAppNotificationViewModel(monitoredAppNotificationRepository) as T
    }
}
