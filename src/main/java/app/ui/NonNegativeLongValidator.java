/*
 * Serves as a value validator that accepts zero and positive Long values, and as a listener whose
 * invoke only touches its argument.
 */
package app.ui;

import com.yandex.div.internal.parser.ValueValidator;

public final class NonNegativeLongValidator implements Y6.r_2.a_2, ValueValidator {
    public final int variant;

    public NonNegativeLongValidator(int i) {
        this.variant = i;
    }

    /**
     * Appends the int and then the char, and returns the builder's whole text, not only the added
     * part.
     */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    @Override
    public final boolean isValid(Object obj) {
        // A non-Long argument throws ClassCastException, and null throws NullPointerException on
        // unboxing. For example, 0L passes and -1L fails.
        long longValue = ((Long) obj).longValue();
        switch (this.variant) {
            case 2:
                return longValue >= 0;
            default:
                return longValue >= 0;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks the type and that the listener is not null.
        ((h6.b_2) obj).getClass();
    }

    public NonNegativeLongValidator(h6.b_2.a_2 event, boolean z, int i) {
        this(1);
    }
}
