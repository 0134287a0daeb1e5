/*
 * Callback that keeps an ye_2 target, an int code and a flag. On invoke it passes them with the
 * af_2 argument to kb0.a.
 */
package app.callbacks;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class RequestInvoker implements mf1 {
    public final ye_2 target;
    public final int code;
    public final boolean flag;

    /**
     * The constructor takes code first, but kb0.a receives target, code, flag and result in that
     * order.
     */
    public RequestInvoker(int i, ye_2 target, boolean z) {
        this.target = target;
        this.code = i;
        this.flag = z;
    }

    @Override
    public final void invoke(Object obj) {
        boolean z = this.flag;
        af_2 result = (af_2) obj;
        kb0.a(this.target, this.code, z, result);
    }
}
