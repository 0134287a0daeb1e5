/*
 * Collects several callback implementations and three string helpers in one class, with the int
 * kind steering invoke and isValid while the other callbacks ignore it. Two constructors pin kind
 * to 4 or 7 and drop their arguments, which makes invoke treat its listener as an
 * AnalyticsListener for 4 and as a MediaAnalyticsListener otherwise.
 */
package app.callbacks;

import android.telephony.SubscriptionManager;
import android.view.View;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.c_2;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.pl;

import mediaanalytics.MediaAnalyticsListener;

import mediautil.MediaListenerSet;

import playeranalytics.AnalyticsListener;

import playerutil.ListenerSet;

import viewsupport.ViewState;
import viewsupport.ViewStateListener;

import yads.ey0;

public final class MultiCallback implements ViewStateListener, SuccessContinuation, ListenerSet.Event, FunctionWithThrowable, MediaListenerSet.Event, ValueValidator {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    public MultiCallback(AnalyticsListener.EventTime eventTime, String text, long firstValue, long secondValue) {
        this.kind = 4;
    }

    public MultiCallback(MediaAnalyticsListener.EventTime eventTime, boolean flag) {
        this.kind = 7;
    }

    /**
     * Appends name then number to the caller's builder and returns the whole builder text, so
     * earlier content stays in front; e.g. a builder holding "a=" with name "id" and number 3
     * yields "a=id3".
     */
    public static String appendLabelAndValue(int number, String name, StringBuilder builder) {
        builder.append(name);
        builder.append(number);
        return builder.toString();
    }

    /**
     * Puts prefix before the object, the reverse of the parameter order; a null object is appended
     * as the text "null".
     */
    public static String concatWithPrefix(Object object, String prefix) {
        return new StringBuilder(prefix).append(object).toString();
    }

    /**
     * Mutates the caller's builder by appending label, num and suffix in that order, then returns
     * its full contents, including anything it held before.
     */
    public static String appendFormatted(StringBuilder builder, String label, int num, String suffix) {
        builder.append(label);
        builder.append(num);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public Object apply(Object obj) {
        return pl.b((SubscriptionManager) obj);
    }

    @Override
    public ViewState onApply(View view, ViewState state) {
        return ey0.b(view, state);
    }

    @Override
    public void invoke(Object obj) {
        // Only checks that the listener is not null
        switch (kind) {
            case 4:
                ((AnalyticsListener) obj).getClass();
                break;
            default:
                ((MediaAnalyticsListener) obj).getClass();
                break;
        }
    }

    @Override
    public boolean isValid(Object obj) {
        // Kind 8 needs a non-negative Long; every other kind needs a Double from 0 to 1 inclusive,
        // e.g. 0.5 passes and -0.1 fails.
        switch (kind) {
            case 8:
                return ((Long) obj).longValue() >= 0;
            default:
                double d = (Double) obj;
                return d >= 0 && d <= 1;
        }
    }

    @Override
    public Task then(Object obj) {
        // The response is only cast, so a wrong type throws ClassCastException; the returned task
        // is already complete with a null result.
        c_2.a_2 response = (c_2.a_2) obj;
        return Tasks.forResult(null);
    }
}
