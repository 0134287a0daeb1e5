/*
 * Combines three callbacks. a converts a Long through u3_2.b, and a_6 casts an ik1 and passes it
 * to wk1.a. isValid accepts a Long of zero or more.
 */
package app.callbacks;

import com.yandex.div.internal.parser.ValueValidator;

import yads.ik1;
import yads.vk1;
import yads.wk1;

public final class NonNegativeLongValidator implements vk1, com.applovin.impl.s3_2.b_2, ValueValidator {
    public final int kind;

    @Override
    public Object a(Object obj) {
        return com.applovin.impl.u3_2.b((Long) obj);
    }

    @Override
    public int a_6(Object obj) {
        return wk1.a((ik1) obj);
    }

    public NonNegativeLongValidator(int i) {
        this.kind = i;
    }

    @Override
    public boolean isValid(Object obj) {
        // A null value throws NullPointerException on unboxing, and a non-Long value throws
        // ClassCastException.
        Long value = (Long) obj;
        switch (this.kind) {
            case 2:
                return value >= 0L;
            default:
                return value >= 0L;
        }
    }
}
