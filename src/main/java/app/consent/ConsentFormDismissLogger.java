/*
 * Logs one fixed info message when the consent form is dismissed; the FormError passed in is
 * ignored, so an error and a normal close log the same text.
 */
package app.consent;

import app.logging.AppLogger;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissLogger implements ConsentForm.OnConsentFormDismissedListener {
    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        AppLogger.INSTANCE.i("ConsentManager: ConsentForm was closed");
    }
}
