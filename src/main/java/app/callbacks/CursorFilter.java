/*
 * Gathers stateless implementations of four unrelated callback interfaces in one class, so a
 * single instance can serve as a cursor test, a bundle parser, a listener event and a validator.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Bundle;

import persistence.SqlStore;

import com.yandex.div.internal.parser.ValueValidator;

import playeranalytics.AnalyticsListener;

import playerutil.ListenerSet;

import yads.v01;
import yads.wq;
import yads.xq;

public final class CursorFilter implements wq, SqlStore.Function, ListenerSet.Event, ValueValidator {
    public CursorFilter() {
    }

    @Override
    public Object apply(Object value) {
        // A cursor with zero rows yields false; the result is autoboxed to Boolean.
        return ((Cursor) value).getCount() > 0;
    }

    @Override
    public xq fromBundle_2(Bundle data) {
        return v01.b(data);
    }

    @Override
    public void invoke(Object obj) {
        // Only checks that the listener is not null
        ((AnalyticsListener) obj).getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        // Both ends are inclusive: 0.0 and 1.0 pass, 1.01 fails, and NaN fails because every
        // comparison with NaN is false.
        double d = (Double) obj;
        return d >= 0 && d <= 1;
    }
}
