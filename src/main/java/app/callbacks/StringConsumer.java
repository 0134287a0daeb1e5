/*
 * Two callbacks over one target. a passes the target and a String to dw1.a, and invoke passes the
 * target and an me2 to zn0.c.
 */
package app.callbacks;

import yads.ce2;
import yads.cw1;
import yads.dw1;
import yads.me2;
import yads.mf1;
import yads.up2;
import yads.zn0;

public final class StringConsumer implements up2, mf1 {
    public final Object target;
    public StringConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object text) {
        dw1.a((cw1) target, (String) text);
    }

    @Override
    public void invoke(Object data) {
        zn0.c((ce2) target, (me2) data);
    }
}
