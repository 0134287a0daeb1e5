package app.adapters

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talredor.iquitos.mainapp.R

class MessageLongClickListener(val adapter: ChatMessagesAdapter, val position: Int) :
    View.OnLongClickListener {
    /**
     * Always returns true so the long click is consumed even when no activity is attached.
     */
    override fun onLongClick(v: View?): Boolean {
        adapter.activity?.run {
            val message = adapter.messages[position].text

            val actions =
                arrayOf<CharSequence>(
                    getString(R.string.copy),
                    getString(R.string.delete)
                )

            // Dialog title is the message text; item order must match the indices in
            // MessageActionsCallback.
            AlertDialog.Builder(this)
                .setTitle(message)
                .setCancelable(true)
                .setItems(
                    actions,
                    MessageActionsCallback(adapter, position, this@run)
                )
                .show()
        }

        return true
    }
}
