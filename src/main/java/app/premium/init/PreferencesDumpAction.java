/*
 * Builds a text dump of every entry in the Preferences object's shared preferences, one line per
 * entry. invoke makes a fresh instance through create and runs invokeSuspend with Unit.
 * invokeSuspend finishes without suspending and returns the String.
 */
package app.premium.init;

import com.telriro.premiumhelper.Preferences;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend body of {@code Preferences.allPreferencesToString}: walks all shared-preference entries
 * and joins `key : value` pairs into one newline-separated string.
 */
@DebugMetadata(c = "com.telriro.premiumhelper.Preferences$allPreferencesToString$2", f = "Preferences.kt", l = {}, m = "invokeSuspend")
public final class PreferencesDumpAction extends SuspendLambda implements Function2 {
    // Source whose sharedPreferences map is read each time invokeSuspend runs.
    public final Preferences preferences;

    public PreferencesDumpAction(Preferences preferences, Continuation<? super PreferencesDumpAction> continuation) {
        super(2, (Continuation) continuation);
        this.preferences = preferences;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreferencesDumpAction(preferences, (Continuation<? super PreferencesDumpAction>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferencesDumpAction) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder();
        // An empty map yields an empty string, and entry order follows the iteration order of the
        // map that getAll returns.
        for (Map.Entry entry : preferences.sharedPreferences.getAll().entrySet()) {
            // Concatenation prints a null value as null. For key sound and value true, the line is
            // sound : true followed by a newline, so any non-empty result ends with a newline.
            sb.append(entry.getKey() + " : " + entry.getValue());
            sb.append('\n');
        }
        return sb.toString();
    }
}
