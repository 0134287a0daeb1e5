/*
 * Comparator whose kind picks the ordering. Kind 0 delegates to hf0.b and kind 1 to mo3.a. Other
 * kinds order m3.d_2 items by ascending b.
 */
package app.callbacks;

import java.util.Comparator;

import yads.hf0;
import yads.mo3;

public final class SwitchingComparator implements Comparator {
    public final int kind;

    public SwitchingComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return hf0.b((hf0) obj, (hf0) obj2);
            case 1:
                return mo3.a((mo3) obj, (mo3) obj2);
            default:
                m3.d_2 first = (m3.d_2) obj;
                m3.d_2 second = (m3.d_2) obj2;
                // Long.compare cannot overflow the way subtraction can. For example, b values 5
                // and 9 give a negative result, so the first item sorts earlier.
                return Long.compare(first.b, second.b);
        }
    }
}
