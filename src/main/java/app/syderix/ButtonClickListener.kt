package app.syderix

import android.view.View
import app.adapters.MonitoredAppsAdapter
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog

class ButtonClickListener(private val fragment: MonitoredAppChatsFragment) : View.OnClickListener {
    /**
     * Opens the monitored-apps selector; the host screen, when it filters apps, hears the choice.
     */
    override fun onClick(v: View?) {
        MonitoredAppsSelectorDialog().apply {
            selectionListener = fragment.activity as? MonitoredAppsAdapter.AppFilter
        }.show(fragment.childFragmentManager, "monitored_apps")
    }
}
