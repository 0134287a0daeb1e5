package app.purchase

import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The restore button's coroutine: reloads the purchases the store knows for this user, then checks
 * the owned products as on start.
 */
class PurchaseFlowAction(private val activity: PurchasePremiumActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.billingProcessor?.loadOwnedPurchasesFromGoogle()
        checkPurchaseStatus(activity)
    }
}
