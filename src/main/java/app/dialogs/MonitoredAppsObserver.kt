/*
 * Pushes each emitted list of monitored apps into the dialog and its adapter, together with the
 * saved selection from AppPrefs, then redraws the whole list.
 */
package app.dialogs

import androidx.lifecycle.Observer
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import app.support.AppPrefs
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog

class MonitoredAppsObserver(val dialog: MonitoredAppsSelectorDialog) :
    Observer<List<MonitoredApp>> {
    override fun onChanged(monitoredApps: List<MonitoredApp>) {
        dialog.monitoredApps = monitoredApps
        dialog.selectAppsAdapter.apps = monitoredApps
        dialog.selectAppsAdapter.selectedAppId = AppPrefs.lastSessionApps
        // Both apps and selectedAppId are assigned before the redraw, so the rebound rows see the
        // new list and the selection together.
        dialog.selectAppsAdapter.notifyDataSetChanged()
    }
}
