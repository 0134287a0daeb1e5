/*
 * Reacts to taps for two different uses, with action choosing the branch. Action 0 takes the
 * pager's current index, looks up that item on the activity and saves it in a coroutine launched
 * in the activity's own scope. Action 2 shows a cancelable dialog with the license text. Any other
 * action value does nothing.
 */
package app.ui.handlers

import android.app.AlertDialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import kotlinx.coroutines.launch

/**
 * Action 0 expects a StatusPreviewActivity; action 2 takes any context. (The ad SDK's and the
 * monetisation library's debug actions are not part of this build.)
 */
class OptionClickListener(
    private val context: Context, private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The cast throws ClassCastException if this listener was built with action 0 and
                // any other context.
                val ctxt = context as StatusPreviewActivity

                val currentItemIndex = ctxt.binding.pager.currentItem

                // A null item for the current index means nothing is saved.
                ctxt.getItemAt(currentItemIndex)?.let { item ->
                    ctxt.launch {
                        ctxt.saveStatus(item)
                    }
                }
            }

            2 -> {
                val licenseText = context.getString(R.string.license_info)
                val dialogText = SpannableStringBuilder(licenseText)

                AlertDialog.Builder(context).setTitle(context.getString(R.string.licenses))
                    .setView(TextView(context).apply {
                        setPadding(40, 40, 40, 40)
                        textSize = 16f
                        // The link movement method lets link spans in the text respond to taps,
                        // and the spannable buffer keeps the text as spans.
                        movementMethod = LinkMovementMethod.getInstance()
                        setText(dialogText, TextView.BufferType.SPANNABLE)
                    }).setCancelable(true).show()
            }
        }
    }
}
