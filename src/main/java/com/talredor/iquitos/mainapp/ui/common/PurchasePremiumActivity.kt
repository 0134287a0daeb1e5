/*
 * Shows a premium purchase screen with buy, restore and close buttons and a loading dialog, and
 * connects to Play billing through a BillingProcessor that this activity both owns and listens to.
 * Once the processor reports that it is initialised, the purchase status is checked on the IO
 * dispatcher. Purchase and error callbacks post UI tasks to the main thread. Activity results go
 * to the processor first, and the processor is released in onDestroy.
 */
package com.talredor.iquitos.mainapp.ui.common

import app.purchase.PurchaseUiRunnable

import logging.AppLogger

import app.purchase.ActivityUiTask

import base.BaseActivity

import app.purchase.ActionClickListener as BuyButtonListener
import app.purchase.CloseButtonListener
import app.purchase.DismissOrShowInputTask
import app.purchase.checkPurchaseStatus
import app.purchase.PremiumButtonListener as RestoreButtonListener

import app.purchase.LoadingDialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated("")
class PurchasePremiumActivity : BaseActivity(), BillingProcessor.IBillingHandler {

    var billingProcessor: BillingProcessor? = null
    var premiumSku: SkuDetails? = null
    /**
     * Set only in onBillingInitialized; stays false if initialisation ends in onBillingError
     * instead.
     */
    var billingReady = false
    /**
     * Exposed as a plain field for Java callers.
     */
    @JvmField var loadingDialog: LoadingDialog?= null
    var buyButton: MaterialButton? = null
    private var restoreButton: MaterialButton? = null
    private var closeButton: ImageView? = null

    companion object {
        const val flagNone = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        buyButton = findViewById(R.id.btn_purchase)
        restoreButton = findViewById(R.id.btn_restore)
        closeButton = findViewById(R.id.btn_close)
        // Configured with no title bar and a transparent window background so only the loading
        // animation shows; the back key and outside touches cancel it.
        loadingDialog = LoadingDialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.loading_dialog)
            findViewById<View>(R.id.loading_aninmation_view).visibility =
                View.VISIBLE
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        window.apply {
            // Clearing translucent status and drawing system bar backgrounds lets the window paint
            // the status bar itself.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        buyButton?.setOnClickListener(BuyButtonListener(this, 0))
        restoreButton?.setOnClickListener(RestoreButtonListener(this))
        closeButton?.setOnClickListener(CloseButtonListener(this))

        billingProcessor = BillingProcessor(
            this,
            "YOUR_BILLING_LICENSE_KEY",
            this
        )
        // Starts the billing connection; the result arrives in onBillingInitialized or
        // onBillingError.
        billingProcessor?.initialize()
    }

    override fun handleBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the billing connection does not outlive the activity;
        // the dialog is dismissed so its window is not left attached.
        billingProcessor?.release()
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val processor = billingProcessor
        // The processor sees the result first; super receives it only when a processor exists and
        // reports the result as not its own.
        if (processor != null && !processor.handleActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBillingInitialized() {

        billingReady = true
        // Runs the status check off the main thread, in the activity's coroutine scope.
        launch(Dispatchers.IO) { checkPurchaseStatus(this@PurchasePremiumActivity) }
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        runOnUiThread(PurchaseUiRunnable(this, 1))
    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // The error code and the throwable are joined by a newline, e.g. code 3 with no throwable
        // logs "3\nnull".
        val q = "$errorCode\n$error"
        AppLogger.log("PurchasePremium", "$q")
        runOnUiThread(ActivityUiTask(this, 1))
        // If the activity is already destroyed, the second UI task is not posted; the first one
        // above is posted either way.
        if (isDestroyed) return
        runOnUiThread(DismissOrShowInputTask(this, 0))
    }
}
