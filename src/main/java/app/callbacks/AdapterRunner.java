/*
 * Packages a call on up to three objects as a Runnable. The type code picks the routine, and run()
 * casts target, argument and extra to that routine's parameter types before calling it.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import yads.l00;
import yads.ut1;

public final class AdapterRunner implements Runnable {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int type;

    public AdapterRunner(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        // Type 0 treats argument as a Context and extra as an l00. Every other type treats them as
        // response parameters and an Activity, so the objects given must match the type chosen.
        switch (this.type) {
            case 0:
                ut1.a((ut1) this.target, (Context) this.argument, (l00) this.extra);
                return;
            default:
                com.applovin.impl.mediation.h_2.b((com.applovin.impl.mediation.h_2) this.target, (MaxAdapterResponseParameters) this.argument, (Activity) this.extra);
                return;
        }
    }
}
