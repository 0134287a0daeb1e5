/*
 * Combines a bundle parser, a player-listener action and a validator that accepts non-negative
 * Long values.
 */
package app.callbacks;

import listeners.PlayerListener;

import loading.LoadDetails;
import loading.LoadEvent;

import playerutil.ListenerList;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import yads.mx;
import yads.wq;
import yads.xq;

public final class ValidatingParser implements wq, ListenerList.Action, ValueValidator {
    public final int kind;

    public ValidatingParser(int kind) {
        this.kind = kind;
    }

    /**
     * Appends three parts to the caller's builder and returns its full text, so earlier content
     * comes first; for example, a, b and c on an empty builder give abc.
     */
    public static String joinStrings(StringBuilder builder, String prefix, String middle, String suffix) {
        builder.append(prefix);
        builder.append(middle);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return mx.a(bundle);
    }

    @Override
    public void invoke(Object o) {
        PlayerListener listener = (PlayerListener) o;
    }

    @Override
    public boolean isValid(Object o) {
        switch (this.kind) {
            case 3:
                return (long) o >= 0L;
            default:
                return (long) o >= 0L;
        }
    }

    public ValidatingParser(PlayerListener.EventInfo eventInfo, LoadEvent loadEvent, LoadDetails loadDetails) {
        this.kind = 2;
    }
}
