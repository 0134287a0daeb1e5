/*
 * Creates the dialog's MonitoredAppNotificationViewModel through its factory, suspends until the
 * monitored-apps LiveData is available, then observes it with the dialog as lifecycle owner. From
 * then on each emission reaches MonitoredAppsObserver.
 */
package app.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import app.warm.viewmodels.MonitoredAppNotificationViewModel
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog

suspend fun bindUiContinuation(dialog: MonitoredAppsSelectorDialog) {
    dialog.monitoredAppNotificationViewModel =
        ViewModelProvider(dialog, dialog.viewModelFactory)[MonitoredAppNotificationViewModel::class.java]
    val data: LiveData<List<MonitoredApp>> =
        dialog.monitoredAppNotificationViewModel.getAllMonitoredApps.await()
    data.observe(dialog, MonitoredAppsObserver(dialog))
}
