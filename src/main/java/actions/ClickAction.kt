package actions

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.StatusSaverActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity

/**
 * The scan screen's third card (kind 4): the status saver.
 */
class ClickAction(private val activity: WhatsWebScanActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, StatusSaverActivity::class.java))
    }
}
