/*
 * Builds a wa.me chat link from the phone and message fields and copies it to the clipboard as
 * plain text, then confirms with a toast. A blank phone field stops early with a prompt instead.
 */
package app.webview.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity
import java.net.URLEncoder
import app.common.ToastUtils

class CopyChatLinkClickListener(private val activity: DirectChatActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        val act = activity
        // isBlank also rejects a field holding only spaces.
        if (act.binding.phoneInput.text.isBlank()){
            ToastUtils.show(act.getString(R.string.txt_enter_phone_number))
            return
        }

        val number = act.getPhoneNumber()
        val message = act.binding.messageInput.text.toString()
        var url = "https://wa.me/$number"
        // An empty message gives a bare link. Any other message, even whitespace only, is
        // form-encoded; for example, "Hi & bye" appends ?text=Hi+%26+bye.
        if (message != "")
            url += "?text=" + URLEncoder.encode(message, "UTF-8")

        val clipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", url)
        clipboard.setPrimaryClip(clip)
        ToastUtils.show(act.getString(R.string.txt_link_copied))
    }
}
