/*
 * Handles a click by kind. Kind 0 does nothing. Any other kind shows a cancelable alert built from
 * the owner's context, with a title, a message and one positive button wired to a
 * ButtonClickListener.
 */
package app.premium

import android.app.AlertDialog
import android.view.View
import com.talredor.iquitos.mainapp.R
import dialog.ButtonClickListener
import whatsapp.directchat.DirectChatFragment

/**
 * Any kind other than 0 expects a DirectChatFragment.
 */
class PremiumDialogClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {}
            else -> {
                val fragment = owner as DirectChatFragment
                val context = fragment.getContext()
                // No dialog is shown while the fragment has no context, for example when it is
                // detached.
                if (context != null) {
                   AlertDialog.Builder(context).setTitle(context.getString(R.string.stop_mpc_floaty)).setMessage(context.getString(R.string.stop_mpc_message)).setCancelable(true).setPositiveButton(
                        context.getString(R.string.no),
                        ButtonClickListener()
                    ).show()
                }
            }
        }
    }
}
