/*
 * Uses one source object in two ways. a reads it as a v_2 and maps a time to a bounded index.
 * invoke passes it, as a List, with an me2 to wn0.a.
 */
package app.callbacks;

import H2.v_2;

import java.util.List;

import yads.me2;
import yads.mf1;
import yads.wn0;

public final class TimeToFrameMapper implements mf1, H2.e_2.d_2 {
    public final Object source;

    public TimeToFrameMapper(Object obj) {
        this.source = obj;
    }

    @Override
    public final long a(long time) {
        v_2 info = (v_2) this.source;
        // time times e is computed before dividing by 1000000, so large products wrap in long
        // arithmetic. For example, time 500000 with e 48000 gives 24000, which is passed with
        // bounds 0 and j minus 1 to j2.H_2.j.
        return j2.H_2.j(time * info.e / 1000000L, 0L, info.j - 1L);
    }

    @Override
    public final void invoke(Object obj) {
        wn0.a((List) this.source, (me2) obj);
    }
}
