/*
 * Holds a target and a payload used by two interfaces. a treats the payload as a String key for
 * dk0.a. invoke treats it as a List handed to kb0.a with the response. The payload's type
 * therefore decides which method can run.
 */
package app.callbacks;

import java.util.List;

import yads.af_2;
import yads.dk0;
import yads.im3;
import yads.kb0;
import yads.mf1;
import yads.tp2;
import yads.ye_2;

/** Combined acceptor and callback. */
public final class PairConsumer implements tp2, mf1 {
    public final Object target;
    public final Object payload;
    public PairConsumer(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void a(im3 value) {
        dk0.a((dk0) target, (String) payload, value);
    }

    @Override
    public void invoke(Object value) {
        Object targets = this.payload;
        af_2 response = (af_2) value;
        kb0.a((ye_2) target, (List) targets, response);
    }
}
