/*
 * Adapts an mf1 callback by passing its type code, both stored ne2 values and the incoming value
 * (cast to me2) to the static zn0.a. The type is read nowhere else here.
 */
package app.callbacks;

import yads.me2;
import yads.mf1;
import yads.ne2;
import yads.zn0;

public final class LoaderCallbackInvoker implements mf1 {
    public final int type;
    public final ne2 first;
    public final ne2 second;

    public LoaderCallbackInvoker(ne2 first, ne2 second, int i) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    @Override // yads.mf1
    public final void invoke(Object obj) {
        ne2 second = this.second;
        zn0.a(this.type, this.first, second, (me2) obj);
    }
}
