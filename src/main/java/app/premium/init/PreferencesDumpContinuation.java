/*
 * Keeps the suspension state of Preferences.allPreferencesToString and calls that method again
 * with itself as the frame on resume.
 */
package app.premium.init;

import com.telriro.premiumhelper.Preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation frame for {@code Preferences.allPreferencesToString}.
 */
@DebugMetadata(c = "com.telriro.premiumhelper.Preferences", f = "Preferences.kt", l = 370, m = "allPreferencesToString")
public final class PreferencesDumpContinuation extends ContinuationImpl {

    public final Preferences preferences;
    public Object result;
    public int label;

    public PreferencesDumpContinuation(Preferences preferences, ContinuationImpl continuation) {
        super(continuation);
        this.preferences = preferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit without clearing its low bits, after saving the resume value in
        // result.
        this.label |= Integer.MIN_VALUE;
        return preferences.allPreferencesToString(this);
    }
}
