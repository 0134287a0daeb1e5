/*
 * Shows a help dialog when the bound view is tapped. It builds an alert on the direct-chat
 * activity with a chat-links title, a steps message and a single OK button handled by
 * ButtonClickListener.
 */
package app.webview.listeners

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity
import dialog.ButtonClickListener

class ChatHelpDialogClickListener(private val activity: DirectChatActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        val act: Context? = activity
        if (act != null) {
            val builder = AlertDialog.Builder(act).apply {
                setTitle(act.getString(R.string.header_chat_links))
                setMessage(act.getString(R.string.txt_steps_to_get_links_content))
                // The dialog is cancelable, so the back key also closes it without going through
                // the OK button.
                setCancelable(true)
                setPositiveButton(act.getString(R.string.txt_ok), ButtonClickListener())
                show()
            }
        }
    }
}
