package app.premium

import android.app.AlertDialog
import android.view.View
import app.dialogs.PositiveClickListener
import collections.CollectionUtils
import com.talredor.iquitos.mainapp.R
import whatsapp.directchat.DirectChatFragment

/**
 * kind 0 expects owner to be a PremiumActivity; any other value expects a DirectChatFragment.
 */
class PremiumDialogClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val flags = PremiumActivity.FLAGS
                val activity = owner as PremiumActivity
                val viewModel = activity.viewModel()
                val paywall = viewModel.paywallViewModel
                // When elementOrNull yields null, the click starts no purchase.
                val event = CollectionUtils.elementOrNull(paywall.purchases)
                if (event != null) {
                    paywall.startPurchase(event, activity)
                }
            }
            else -> {
                val fragment = owner as DirectChatFragment
                val context = fragment.getContext()
                // A fragment not attached to a context shows no dialog.
                if (context != null) {
                   // The dialog is cancelable, so the back key dismisses it.
                   AlertDialog.Builder(context).setTitle(context.getString(R.string.stop_mpc_floaty)).setMessage(context.getString(R.string.stop_mpc_message)).setCancelable(true).setPositiveButton(
                        context.getString(R.string.no),
                        PositiveClickListener()
                    ).show()
                }
            }
        }
    }
}
