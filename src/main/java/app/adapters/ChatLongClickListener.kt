package app.adapters

import android.view.View

class ChatLongClickListener(val adapter: RecoveredChatsAdapter, val position: Int) : View.OnLongClickListener {
    /**
     * Starts the selection action mode on the first long press; every long press toggles the chat.
     */
    override fun onLongClick(v: View?): Boolean {
        adapter.fragment?.run {
            if (actionMode == null) {
                actionMode = activity?.startActionMode(mActionModeCallback)
                isSelecting = true
            }
            toggleChat(position)
        }
        return true
    }
}
