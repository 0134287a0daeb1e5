/*
 * Binds a target, a flag and an int code in advance. When invoke receives an af_2 response, it
 * passes all four values to kb0.a.
 */
package app.callbacks;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

/** Flag-and-int consumer dispatch. */
public final class FlaggedConsumer implements mf1 {
    public final ye_2 target;
    public final boolean flag;
    public final int code;
    public FlaggedConsumer(int code, ye_2 target, boolean flag) {
        this.target = target;
        this.flag = flag;
        this.code = code;
    }

    @Override
    public final void invoke(Object value) {
        int code = this.code;
        af_2 response = (af_2) value;
        // The argument order differs from the constructor's: target, flag, code, then the
        // response.
        kb0.a(target, flag, code, response);
    }
}
