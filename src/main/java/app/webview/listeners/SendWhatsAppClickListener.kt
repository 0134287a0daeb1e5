/*
 * Opens a prefilled chat from the direct-chat form. After the blank-phone check, it builds an
 * api.whatsapp.com send link and puts a com.whatsapp view intent in a chooser that also offers
 * com.whatsapp.w4b. The chooser starts if something can handle it; otherwise a not-installed toast
 * is shown. The PremiumHelper call runs after the try block, whether or not the chooser started.
 */
package app.webview.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity
import com.telriro.premiumhelper.PremiumHelper
import java.net.URLEncoder
import app.common.ToastUtils

class SendWhatsAppClickListener(private val activity: DirectChatActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        val act = activity
        if (act.binding.phoneInput.text.isBlank()){
            ToastUtils.show(act.getString(R.string.txt_enter_phone_number))
            return
        }
        val number = act.getPhoneNumber()
        val message = act.binding.messageInput.text.toString()
        val pm = act.packageManager
        var url = ""
        if (pm != null){
            // The message is always encoded, even when empty. For example, 15551234567 with "hi
            // there" gives phone=15551234567&text=hi+there.
            url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(message, "UTF-8")

            val i1 = Intent(Intent.ACTION_VIEW)
            val i2 = Intent(Intent.ACTION_VIEW)
            val b1 = Intent.createChooser(i1, act.getString(R.string.title_send_message))
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(i2))
            try {
                i1.setPackage("com.whatsapp")
                i1.setData(Uri.parse(url))
                i2.setPackage("com.whatsapp.w4b")
                i2.setData(Uri.parse(url))

                // NEW_TASK is set on the chooser itself, and each target is tied to one package,
                // so only that app's view handlers can match it.
                b1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Start the chooser only if some activity can handle it
                if (b1.resolveActivity(pm) != null) act.startActivity(b1) else ToastUtils.show(act.getString(R.string.msg_whatsapp_not_installed))
            } catch (exp: PackageManager.NameNotFoundException) {
                ToastUtils.show(act.getString(R.string.msg_whatsapp_not_installed))
            }

            PremiumHelper.getInstance().f()
        }
    }
}
