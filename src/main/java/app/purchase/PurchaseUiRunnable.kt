package app.purchase

import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs on the UI thread after the store reports a purchase (mode 1): the loading dialog closes and
 * the owned products are checked again, which opens the main screen when the premium one is owned.
 */
class PurchaseUiRunnable(private val activity: PurchasePremiumActivity, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 1) {
            activity.loadingDialog?.dismiss()
            activity.launch(Dispatchers.IO) { checkPurchaseStatus(activity) }
        }
    }
}
