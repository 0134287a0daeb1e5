/*
 * Carries an int kind that selects the branch in invoke and isValid. The second constructor sets
 * kind to 3 and does not keep its listener argument. logMessage passes a string to zza on the
 * logger chain reached through zzaV().zze().
 */
package app.callbacks;

import com.google.android.gms.measurement.internal.zzic;
import com.yandex.div.internal.parser.ValueValidator;

import j2.l;

import yads.af_2;
import yads.dw0;
import yads.kb0;
import yads.nf1;

public final class MultiModeHandler implements nf1, Y6.r_2.a_2, l.a_2, ValueValidator {
    public final int kind;

    public MultiModeHandler(int i) {
        this.kind = i;
    }

    public MultiModeHandler(q2.b_2.a_2 listener, int i) {
        this.kind = 3;
    }

    public static void logMessage(zzic source, String str) {
        source.zzaV().zze().zza(str);
    }

    @Override
    public final void a(Object obj, dw0 dw0Var) {
        kb0.a((af_2) obj, dw0Var);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            // Kind 2 calls onRenderedFirstFrame. Every other kind only casts to q2.b_2 and calls
            // getClass, which throws for null or wrongly typed input.
            case 2:
                ((g6.r0_2.c_2) obj).onRenderedFirstFrame();
                return;
            default:
                ((q2.b_2) obj).getClass();
                return;
        }
    }

    @Override
    public boolean isValid(Object obj) {
        int i = this.kind;
        Long number = (Long) obj;
        switch (i) {
            // Kind 4 accepts 0 to 360 inclusive, so 360 passes and 361 or -1 fail. Other kinds
            // accept any value of zero or more.
            case 4:
                return number.longValue() >= 0 && number.longValue() <= 360;
            default:
                return number.longValue() >= 0;
        }
    }
}
