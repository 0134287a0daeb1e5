package app.syderix

import android.view.View

class ChatClickListener(val adapter: MonitoredAppChatAdapter, val position: Int) : View.OnClickListener {
    /**
     * While rows are being selected a tap toggles the row; otherwise it does nothing.
     */
    override fun onClick(v: View?) {
        adapter.fragment.run {
            if (actionMode != null) toggleItem(position)
        }
    }
}
