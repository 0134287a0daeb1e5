package app.adapters

import android.view.View

/**
 * Row click of MonitoredAppsAdapter: hands the row's app to the adapter's dialog.
 */
class AppClickListener(
    private val adapter: MonitoredAppsAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.dialog?.matches(adapter.apps[position])
    }
}
