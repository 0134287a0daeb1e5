/*
 * Stateless adapters behind three interfaces: validation, mapping an h5_2 through k3_2.h, and
 * restoring an xq from a Bundle via bf0.a. Only isValid reads the type code, and both of its
 * branches accept any non-negative Long.
 */
package app.callbacks;

import android.os.Bundle;

import com.applovin.impl.k3_2;
import com.yandex.div.internal.parser.ValueValidator;

import mapping.Mapper;

import yads.bf0;
import yads.wq;
import yads.xq;

public final class ValueHelper implements wq, Mapper, ValueValidator {
    public final int type;

    public ValueHelper(int i) {
        this.type = i;
    }

    @Override
    public boolean isValid(Object obj) {
        int i = this.type;
        // The cast happens before the switch, so a value that is not a Long throws whatever the
        // type.
        long longValue = ((Long) obj).longValue();
        switch (i) {
            case 3:
                return longValue >= 0;
            default:
                return longValue >= 0;
        }
    }

    /**
     * Plain int addition wraps on overflow; e.g. Integer.MAX_VALUE, 1, 0 and 0 sum to
     * Integer.MIN_VALUE.
     */
    public static int sum(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    @Override
    public Object apply(Object obj) {
        return k3_2.h((com.applovin.impl.h5_2) obj);
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return bf0.a(bundle);
    }
}
