package app.syderix

import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment.ActionModeCallback

class ChatLongClickListener(val adapter: MonitoredAppChatAdapter, val position: Int) : View.OnLongClickListener {
    /**
     * Starts the selection action mode on the first long press; every long press toggles the row.
     */
    override fun onLongClick(v: View?): Boolean {
        adapter.fragment.run {
            if (actionMode == null) {
                actionMode = activity?.startActionMode(ActionModeCallback(this))
            }
            toggleItem(position)
        }
        return true
    }
}
