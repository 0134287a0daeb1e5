/*
 * Builds a wa.me link from the sheet's full phone number, adds the URL-encoded message as a text
 * parameter when one is typed, copies the link to the clipboard and confirms with a toast.
 */
package whatsapp.directchat

import com.talredor.iquitos.mainapp.R
import app.common.ToastUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import java.net.URLEncoder

class CopyLinkClickListener(private val fragment: DirectChatFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A blank phone field stops here with a toast, before any link is built.
        if (fragment.binding.phoneEditText.getText().isNullOrBlank()) {
            ToastUtils.show(fragment.getString(R.string.whatsapp_invalid_toast))
            return
        }

        val context = fragment.getContext()
        val phone = fragment.getFullPhoneNumber()
        val message = fragment.getMessage()

        val linkBuilder = StringBuilder("https://wa.me/")
        linkBuilder.append(phone)

        if (message != "") linkBuilder.append("?text=").append(

            URLEncoder.encode(message, "UTF-8")

        )

        val link = linkBuilder.toString()
        context?.let {
            val clip = ClipData.newPlainText("text", link)
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clip)
        }

        ToastUtils.show(fragment.getString(R.string.link_copied_toast))
    }
}
