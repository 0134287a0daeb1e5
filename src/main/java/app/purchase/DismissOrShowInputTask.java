package app.purchase;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;

/**
 * Runnable that either dismisses the activity's loading dialog or shows the soft keyboard
 * for a view.
 */
public final class DismissOrShowInputTask implements Runnable {

    /**
     * Only 0 is special; every nonzero value selects the keyboard branch.
     */
    public final int mode; // 0 = dismiss dialog, otherwise show keyboard
    public final KeyEvent.Callback target;

    /**
     * @param target The activity when mode is 0, otherwise the view to show the keyboard for.
     * @param mode   0 to dismiss the loading dialog; any other value to show the soft keyboard.
     */
    public DismissOrShowInputTask(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        // Mode 0 means target must be the activity; any other mode means target must be a View, or
        // the cast fails.
        switch (mode) {
            case 0:
                // Dismiss the loading dialog
                PurchasePremiumActivity activity = (PurchasePremiumActivity) target;
                // A null dialog is skipped, so dismissing before one exists does nothing.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                break;
            default:
                // Show the soft keyboard for the view
                android.view.View view = (android.view.View) target;
                // The flag 1 passed to showSoftInput requests an implicit show.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class)
                        .showSoftInput(view, 1);
                break;
        }
    }

}
