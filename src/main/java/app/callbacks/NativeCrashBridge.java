/*
 * Wraps one target that each method casts to its own type. a(l12) forwards to ny1.b. a(o8.a_2)
 * registers a handler on an l8.a_2. c stores the component a provider yields into the b field of
 * an m8.c_2.
 */
package app.callbacks;

import android.util.Log;

import o8.c_2;

import yads.k22;
import yads.l12;
import yads.ny1;

public final class NativeCrashBridge implements k22, o8.b_2, J8.a_2.a_3 {
    public final Object target;

    public NativeCrashBridge(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean a(l12 l12Var) {
        return ny1.b((ny1) this.target, l12Var);
    }

    @Override
    public final void a(o8.a_2 handler) {
        l8.a_2 owner = (l8.a_2) this.target;
        // Locking the owner makes the check of b, the add to c and the call to b.a one step for
        // other code that synchronizes on the owner.
        synchronized (owner) {
            // While b is a c_2, the handler is also recorded in c, and it is passed to b.a in
            // every case.
            if (owner.b instanceof c_2) {
                owner.c.add(handler);
            }
            owner.b.a(handler);
        }
    }

    @Override
    public final void c(J8.b_2 provider) {
        m8.c_2 checker = (m8.c_2) this.target;
        checker.getClass();
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        m8.a_2 component = (m8.a_2) provider.get();
        checker.b.set(component);
    }
}
