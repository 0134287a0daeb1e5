/*
 * Stand-in for the outside in-app billing library (com.anjlab.android.iab.v3), which no registry serves.
 * It connects to no store: the user owns nothing, no product is listed, and every purchase fails
 * through the handler's onBillingError. Called members only.
 */
package com.anjlab.android.iab.v3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

class BillingProcessor(context: Context, licenseKey: String?, private val handler: IBillingHandler?) {

    interface IBillingHandler {
        fun onProductPurchased(productId: String, details: TransactionDetails?)
        fun onPurchaseHistoryRestored()
        fun onBillingError(errorCode: Int, error: Throwable?)
        fun onBillingInitialized()
    }

    fun initialize() {
        handler?.onBillingInitialized()
    }

    fun release() {}

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    /** No store to buy from: the purchase fails with the billing-unavailable code, reported later as a store would. */
    fun purchase(activity: Activity?, productId: String?): Boolean {
        Handler(Looper.getMainLooper()).post { handler?.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null) }
        return false
    }

    fun loadOwnedPurchasesFromGoogle(): Boolean = false

    fun listOwnedProducts(): List<String> = emptyList()

    fun getPurchaseListingDetails(productIds: ArrayList<String?>): List<SkuDetails>? = null

    companion object {
        const val BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3
    }
}
