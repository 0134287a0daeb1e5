/*
 * Offers stateless implementations of several unrelated interfaces: extractor creation delegates
 * to f0_2.a, both invoke overloads only cast their listener, and the two isValid overloads check
 * for a non-negative Long and a list of at least two elements.
 */
package app.callbacks;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import mediaanalytics.MediaAnalyticsListener;

import mediautil.MediaListenerSet;

import playeranalytics.AnalyticsListener;

import playerutil.FlagSet;
import playerutil.ListenerSet;

import java.util.List;

import yads.mq0;
import yads.rq0;

public final class RangeValidator2 implements rq0, ListenerSet.IterationFinishedEvent, MediaListenerSet.Event, ValueValidator, ListValidator {
    public RangeValidator2() {
    }

    @Override
    public mq0[] createExtractors_3() {
        return yads.f0_2.a();
    }

    @Override
    public void invoke(Object obj, FlagSet flags) {
        // Only casts the listener; nothing is dispatched
        AnalyticsListener listener = (AnalyticsListener) obj;
    }

    @Override
    public void invoke(Object obj) {
        ((MediaAnalyticsListener) obj).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        return ((Long) obj).longValue() >= 0;
    }

    @Override
    public boolean isValid(List list) {
        // A list of exactly two elements passes, one fails, and a null list throws
        // NullPointerException.
        return list.size() >= 2;
    }
}
