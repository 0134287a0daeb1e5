/*
 * A stateless class offering several small callbacks. These are a value validator for strictly
 * positive Doubles, a list validator requiring at least one element, an initialization hook that
 * calls ew2.a(), a listener event and a string helper.
 */
package app.callbacks;

import analytics.AnalyticsCallback;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import util.ListenerGroup;

import yads.ew2;
import yads.l00;

public final class ValidatorSupport implements l00, ListenerGroup.Event, ValueValidator, ListValidator {
    @Override
    public boolean isValid(Object obj) {
        // Zero fails here, unlike the non-negative checks in the sibling validators.
        return ((Double) obj).doubleValue() > 0.0d;
    }

    @Override
    public void onInitializationCompleted() {
        ew2.a();
    }

    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    /**
     * Appends to the caller's builder and returns its whole text. E.g. a builder holding "n=" with
     * (5, ";") returns "n=5;", and the builder keeps that text.
     */
    public static String joinWithCount(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsCallback) obj).getClass();
    }
}
