/*
 * Creates a ViewTranslationRequest builder for the given autofill ID and request ID, passing both
 * straight to the platform constructor.
 */
package app.view;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class TranslationRequestFactory {
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long requestId) {
        return new ViewTranslationRequest.Builder(autofillId, requestId);
    }
}
