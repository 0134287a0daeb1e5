/*
 * Puts four unrelated callbacks on one stateless object. a_6 casts its argument to ik1 and passes
 * it to wk1.b. isValid accepts a Long of zero or more and a list with at least one element.
 * onAdInspectorClosed logs the reason the AdMob ad inspector closed.
 */
package app.callbacks;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

import java.util.List;

import yads.ik1;
import yads.vk1;
import yads.wk1;

public final class AdInspectorValidators implements vk1, ValueValidator, ListValidator, OnAdInspectorClosedListener {
    @Override
    public int a_6(Object obj) {
        return wk1.b((ik1) obj);
    }

    @Override
    public boolean isValid(Object it) {
        return (Long) it >= 0L;
    }

    @Override
    public boolean isValid(List it) {
        return it.size() >= 1;
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
        String message;
        String str;
        int i = PhSecretSettingsActivity.f;
        Cg.a_2.b_2 logger = Cg.a_2.a;
        // A fixed message replaces the error text when the error is null or its message is null,
        // so the logger is still called.
        if (adInspectorError != null && (message = adInspectorError.getMessage()) != null) {
            str = message;
        } else {
            str = "Error opening AdMob ad inspector";
        }
        logger.c(str);
    }
}
