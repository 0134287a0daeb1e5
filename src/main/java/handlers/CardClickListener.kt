package handlers

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity

/**
 * The home's deleted-messages card: opens the recovered messages and media.
 */
class CardClickListener(private val activity: WhatsWebMainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, WhatsDeletedActivity::class.java))
    }
}
