package handlers

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity
import com.talredor.iquitos.warm.services.WHATSAPP_PACKAGE
import model.AppModel

/**
 * The home's deleted-messages card: opens WhatsApp's recovered messages and media.
 */
class CardClickListener(private val activity: WhatsWebMainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, WhatsDeletedActivity::class.java)
            .putExtra("app_model", AppModel("WhatsApp", WHATSAPP_PACKAGE)))
    }
}
