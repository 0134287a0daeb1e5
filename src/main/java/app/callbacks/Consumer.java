/*
 * Adapts an mf1 callback to one of two static routines. The type fixed at construction decides
 * which one, and invoke passes it the stored target and the incoming value, each cast to that
 * routine's types.
 */
package app.callbacks;

import yads.af_2;
import yads.kb0;
import yads.me2;
import yads.mf1;
import yads.oj3;
import yads.wn0;
import yads.ye_2;

public final class Consumer implements mf1 {
    public final Object target;
    public final int type;

    public Consumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // yads.mf1
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                kb0.b((ye_2) this.target, (af_2) obj);
                return;
            default:
                wn0.a((oj3) this.target, (me2) obj);
                return;
        }
    }
}
