package app.ui.handlers

import Yb.RemoteConfigSource
import android.app.AlertDialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.applovin.impl.o1_2
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import kotlinx.coroutines.launch

/**
 * Each action expects a different context type: 0 a StatusPreviewActivity, 1 an o1_2, and any
 * value above 2 a PhSecretSettingsActivity.
 */
class OptionClickListener(
    private val context: Context, private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val ctxt = context as StatusPreviewActivity

                val currentItemIndex = ctxt.binding.pager.currentItem

                ctxt.getItemAt(currentItemIndex)?.let { item ->
                    ctxt.launch {
                        ctxt.saveStatus(item)
                    }
                }
            }

            1 -> {
                o1_2.a(context as o1_2, view)
            }

            2 -> {
                val licenseText = context.getString(R.string.license_info)
                // Wrapping the text as spannable keeps any link spans, which LinkMovementMethod
                // makes tappable.
                val dialogText = SpannableStringBuilder(licenseText)

                AlertDialog.Builder(context).setTitle(context.getString(R.string.licenses))
                    .setView(TextView(context).apply {
                        // The padding is in raw pixels, so its visible size varies with screen
                        // density.
                        setPadding(40, 40, 40, 40)
                        textSize = 16f
                        movementMethod = LinkMovementMethod.getInstance()
                        setText(dialogText, TextView.BufferType.SPANNABLE)
                    }).setCancelable(true).show()
            }

            else -> {
                val configuration = PremiumHelper.getInstance().i
                val source = RemoteConfigSource.Default
                // The in-memory value and the stored preference are both set, so the reset also
                // applies after a restart.
                configuration.forcedConfigSource = source
                configuration.preferences.putString("forcedConfigSource", source.id)
                Toast.makeText(
                    context as PhSecretSettingsActivity,
                    "Disabled forcing config source.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
