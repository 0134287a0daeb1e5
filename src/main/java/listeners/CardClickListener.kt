package listeners

import android.content.Intent
import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity

/**
 * The scan screen's first card (kind 2): the web scan, WebViewActivity.
 */
class CardClickListener(private val activity: WhatsWebScanActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java))
    }
}
