/*
 * Binds one chat message to a row with a message text view and a time text view. setMessage stores
 * the message, marks bit 0x1 in dirtyFlags under a lock and asks for a rebind. executeBindings
 * later copies and clears those flags under the same lock, then updates only the views whose bits
 * are set. hasPendingBindings reports whether any bit is still waiting.
 */
package app.binding

import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import adapters.TextBindingAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatDateBinding(
    root: View,
    layout: ConstraintLayout,
    textView: MaterialTextView,
    timeTextView: MaterialTextView
) : ChatDateBindingBase(root, layout, textView, timeTextView) {

    /**
     * Bit 0x1 marks a new message. The background tint step reads bit 0x2.
     */
    var dirtyFlags: Long = 0

    override fun setMessage(value: WAChatMessage?) {
        this.message = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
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
            // Copying and then zeroing inside the lock means a setMessage that races with this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }

        var groupName: String? = null
        var string: String = ""
        var isVisible = false
        var date: Long = 0
        val message = message

        if ((0x3L and dirtyFlagsLocal) != 0L) {

            message?.let { chatMessage ->
                groupName = chatMessage.text
                date = chatMessage.date
            }

            // A null text leaves string empty, so the text view is cleared rather than keeping an
            // older message.
            isVisible = groupName == null
            if ((dirtyFlagsLocal and 3) != 0L) {
                dirtyFlagsLocal = if (isVisible) {
                    dirtyFlagsLocal or 8
                } else {
                    dirtyFlagsLocal or 4
                }
            }
        }

        val isVisibleAndDirty = (dirtyFlagsLocal and 3) != 0L
        if (isVisibleAndDirty) {
            if (!isVisible) {
                string = groupName ?: string
            }
        }

        // Runs only when bit 0x2 is in the copied flags, and then only on API 21 or later.
        if ((dirtyFlagsLocal and 0x2L) != 0L) {
            if (SDK_INT >= 21) {
                this.layout.backgroundTintList = ColorStateList.valueOf(
                    this.layout.context.getColor(R.color.backgroundGray)
                )
            }
        }

        if (isVisibleAndDirty) {
            TextBindingAdapter.setText(textView, string)
            // DateUtils.isToday picks the pattern: a time from today shows hours, minutes and
            // AM/PM, while older times put the day and short month first, both in the device
            // locale.
            timeTextView.text = if(DateUtils.isToday(date)){
                SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(date))
            }else{
                SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(Date(date))
            }
        }
    }
}
