/*
 * Binds a chat search hit: the sender name, the time and the message text, with the first match of
 * the search term tinted. setMessage marks bit 0x1 and setHighlightedText marks bit 0x2 in
 * dirtyFlags, each under a lock before asking for a rebind. executeBindings takes and clears the
 * flags. It rebinds name and time only for a message change (mask 0x5) and re-tints the text for
 * either change (mask 0x7).
 */
package app.binding

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import app.ui.util2.bindDateText
import adapters.TextBindingAdapter

class ChatSearchResultBinding(
    root: View,
    cardView: MaterialCardView,
    nameTextView: MaterialTextView,
    messageTextView: MaterialTextView,
    timeTextView: MaterialTextView
) : ChatSearchResultBindingBase(root, cardView, nameTextView, messageTextView, timeTextView) {

    var dirtyFlags: Long = 0

    override fun setMessage(
        value: WAChatMessage?,
    ) {
        this.message = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        d()
        requestRebind()
    }

    override fun setHighlightedText(
        value: String?,
    ) {
        this.highlightedText = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        d()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var string: String? = null
        var name: String? = null
        var date: Long = 0
        val message = message
        val highlightedText = highlightedText

        if ((0x7L and dirtyFlagsLocal) != 0L) {
            string = message?.text
        }
        // A highlight change alone sets only 0x2, which fails this mask, so name and date keep
        // their earlier values.
        if ((dirtyFlagsLocal and 0x5L) != 0L) {
            message?.let {
                name = it.name
                date = it.date
            }
        }

        if ((0x5L and dirtyFlagsLocal) != 0L) {
            TextBindingAdapter.setText(nameTextView, name)
            bindDateText(timeTextView, date)
        }
        if ((0x7L and dirtyFlagsLocal) != 0L) {
            val spannable = SpannableString(string)
            // Both the message text and highlightedText must be non-null here, since the !!
            // operators throw otherwise. The search ignores case and starts at index 0.
            val matchStartIdx: Int = string!!
                .indexOf(highlightedText!!, 0, true)
            val matchEndIdx: Int = matchStartIdx + highlightedText!!.length

            // Example: the text "Hello World" and the term "world" give start 6 and end 11. Since
            // 10 < 11, characters 6 to 10 are tinted. No match gives -1 and no span.
            if (matchStartIdx >= 0 && matchEndIdx - 1 < string!!.length) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#34B7F1")),
                    matchStartIdx,
                    matchEndIdx,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The spannable is set even when no span was added, so the plain text still shows.
            messageTextView.text = spannable
        }
    }
}
