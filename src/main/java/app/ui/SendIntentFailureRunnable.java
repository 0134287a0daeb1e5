/*
 * Reports a failed IntentSender launch back through the callback, as a result for the saved
 * request code.
 */
package app.ui;

import android.content.Intent;
import android.content.IntentSender;

public final class SendIntentFailureRunnable implements Runnable {
    public final IntentSender.SendIntentException exception;
    public final int requestCode;
    public final BackPressedHost.Callback callback;

    public SendIntentFailureRunnable(BackPressedHost.Callback callback, int i, IntentSender.SendIntentException sendIntentException) {
        this.callback = callback;
        this.requestCode = i;
        this.exception = sendIntentException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The action and extra mark the result as a failed intent-sender request, and the extra
        // carries the exception.
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.exception);
        // Result code 0 equals Activity.RESULT_CANCELED.
        this.callback.dispatchResult(this.requestCode, 0, intent);
    }
}
