/*
 * Handles a click by action code: 0 sends the direct chat sheet's number and message after a blank
 * check, and any other code launches the status saver's permission launcher with an access guide
 * intent.
 */
package whatsapp.directchat

import androidx.fragment.app.Fragment
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment
import app.guide.AccessGuide
import app.common.ToastUtils
import android.view.View

class ActionClickListener(val instance: Fragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Both branches cast instance unchecked, so pairing a code with the wrong fragment type
        // throws ClassCastException.
        when(action) {
            0 ->
        {
        val fragment = instance as DirectChatFragment
            if (fragment.binding.phoneEditText.getText().isNullOrBlank()
            ) {
                ToastUtils.show(fragment.getString(R.string.whatsapp_invalid_toast))
            } else {
                // If a_2.a().d.j() returns false, sending is passed to RetryCallback instead,
                // which sends on completion and on error alike.
                if (com.telriro.premiumhelper.e_2.a_2.a().d
                        .j()
                ) fragment.sendWhatsAppMessage(
                    fragment.getFullPhoneNumber(),
                    fragment.getMessage()
                ) else com.telriro.premiumhelper.e_2.a_2.a().D.a
                    .j(fragment.requireActivity(),
                        DirectChatFragment.RetryCallback(
                            fragment
                        )
                    )
            }
        }
        else -> {
            val fragment = instance as StatusSaverFragment
            fragment.permissionLauncher
                .launch(AccessGuide.createIntent(
                    fragment.requireContext()))
        }
    }
    }
}
