/*
 * Parsing is delegated to jm1.a, and isValid accepts any Long that is zero or greater in every
 * mode. A value that is not a Long throws ClassCastException.
 */
package app.callbacks;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;

import yads.jm1;
import yads.wq;
import yads.xq;

public final class PositiveLongValidator implements wq, ValueValidator {
    public final int mode;

    public PositiveLongValidator(int mode) {
        this.mode = mode;
    }

    @Override // yads.wq
    public final xq fromBundle_2(Bundle bundle) {
        return jm1.a(bundle);
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        int mode = this.mode;
        // Zero passes: the test is greater than or equal, not strictly positive.
        Long value = (Long) obj;
        if(mode != 1) {
            return value.longValue() >= 0;
        }
        return value.longValue() >= 0;
    }


}
