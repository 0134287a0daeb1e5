/*
 * Hands a consent form dismissal back to waiting code. It logs the outcome, then passes the
 * FormError to the stored continuation's resumeWith, which resumes whoever awaited the form.
 */
package app.consent;

import app.logging.AppLogger;
import app.text.StringConcat;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormResultListener implements ConsentForm.OnConsentFormDismissedListener {
    public final nf.k_2 continuation;

    public ConsentFormResultListener(nf.k_2 continuation) {
        this.continuation = continuation;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        AppLogger.INSTANCE.i(StringConcat.concat("ConsentManager: loadAndShowConsentFormIfRequired completed. Error - ", formError != null ? formError.getMessage() : null));
        // The error itself is the resume value and is null when the form closed without error, so
        // the awaiting code must read null as success.
        this.continuation.resumeWith(formError);
    }
}
