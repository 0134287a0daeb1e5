/*
 * Validator for boxed Long values whose accepted range depends on kind. It also provides a bundle
 * parser and a string helper.
 */
package app.callbacks;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import yads.mx0;
import yads.wq;
import yads.xq;

public final class RangeValidator implements wq, ValueValidator {
    public final int kind;

    public RangeValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Appends prefix1, value, prefix2 and limit in that order; for example (3, 10, "page ", " of
     * ") appends page 3 of 10.
     */
    public static void appendPair(int value, int limit, String prefix1, String prefix2, StringBuilder builder) {
        builder.append(prefix1);
        builder.append(value);
        builder.append(prefix2);
        builder.append(limit);
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return mx0.a(bundle);
    }


    @Override
    public boolean isValid(Object o) {
        switch (this.kind) {
            // Kind 1 accepts 0 through 99, so 99 passes and 100 fails. Other kinds reject only
            // negative values.
            case 1: {
                long value = (long) o;
                return value >= 0L && value < 100L;
            }
            default:
                return (long) o >= 0L;
        }
    }

}
