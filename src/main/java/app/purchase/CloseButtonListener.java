/*
 * Closes the purchase screen when its view is clicked by finishing the activity passed in.
 */
package app.purchase;

import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;

/**
 * Click listener that finishes the activity.
 */
public final class CloseButtonListener implements android.view.View.OnClickListener {

    public final PurchasePremiumActivity activity;

    public CloseButtonListener(PurchasePremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        // The clicked view is ignored, so any click finishes the activity.
        activity.finish();
    }
}
