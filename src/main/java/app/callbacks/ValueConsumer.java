/*
 * Binds an int code, a timestamp and a ye_2 target. When invoke receives an af_2 response, it
 * forwards target, code, timestamp and response to kb0.a.
 */
package app.callbacks;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

/** Two-field consumer dispatch. */
public final class ValueConsumer implements mf1 {
    public final long timestamp;
    public final ye_2 target;
    public final int code;
    public ValueConsumer(int code, long timestamp, ye_2 target) {
        this.target = target;
        this.code = code;
        this.timestamp = timestamp;
    }

    @Override
    public final void invoke(Object value) {
        long timestamp = this.timestamp;
        af_2 response = (af_2) value;
        kb0.a(target, code, timestamp, response);
    }
}
