/*
 * Runs one deferred action chosen by opcode. Opcodes 0, 1 and 2 each pass target to a static
 * method of its own class, and any other opcode runs the host activity's back handling.
 */
package app.callbacks

import activityhost.HostActivity
import com.applovin.impl.e1_2
import yads.tk2

class DispatchRunnable2(@JvmField val target: Any?, @JvmField val opcode: Int) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> tk2.b(target as tk2)
            1 -> e1_2.h(target as e1_2)
            2 -> com.vungle.ads.internal.presenter.f_2.a(target as com.vungle.ads.internal.presenter.f_2)
            else -> {
                val activity = target as HostActivity
                try {
                    // Runs the default back handling; known failures while the host is going away are ignored.
                    HostActivity.`access$onBackPressed$s1027565324`(activity)
                } catch (e: IllegalStateException) {
                    // Only an IllegalStateException with exactly this message is swallowed; any
                    // other message, including null, is rethrown.
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    // Likewise, only this exact message is tolerated, and other
                    // NullPointerExceptions propagate.
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
        }
    }
}
