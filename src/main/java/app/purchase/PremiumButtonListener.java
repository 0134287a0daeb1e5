package app.purchase;

import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Click listener that shows the loading dialog and launches the purchase flow.
 */
public final class PremiumButtonListener implements android.view.View.OnClickListener {

    public final PurchasePremiumActivity activity;

    public PremiumButtonListener(PurchasePremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        // The dialog may be null, so the show is skipped rather than failing before the purchase
        // flow starts.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.show();
        }

        // The coroutine is launched on the activity as its scope, on the IO dispatcher.
        BuildersKt.launch(activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PurchaseFlowAction(activity));
    }
}
