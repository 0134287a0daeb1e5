package app.coroutines

import A1.a_2
import J1.Z_2
import J1.i_2
import android.view.View
import androidx.lifecycle.t_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import qf.e0_2
import rf.B_2
import sf.A_2

object CoroutineHelper {

    // Takes this object's monitor and releases it at once.
    fun acquireAndReleaseLock() {
        synchronized(this) {}
    }

    // Runs the update through the api, then every collected clean-up; clean-up failures are
    // gathered, later ones suppressed into the first, which is rethrown at the end.
    @JvmStatic
    suspend fun invokeAllCollectingErrors(
        migrations: List<Any?>,
        api: Z_2,
    ) {
        // Filled by the call on the next line; every collected clean-up runs even after an earlier
        // one fails.
        val cleanUps = ArrayList<suspend () -> Unit>()
        // The api call finishes before any clean-up starts, so a failure thrown here skips the
        // clean-ups and is never combined with theirs.
        api.a(i_2(migrations, cleanUps, null))

        var failure: Throwable? = null
        cleanUps.forEach { cleanUp ->
            try {
                cleanUp()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    failure!!.addSuppressed(e)
                }
            }
        }

        // Throw back the first clean-up failure here.
        failure?.let { throw it }
    }

    // Runs the action with the given cause; if it fails, the cause is attached to the new failure as suppressed.
    @JvmStatic
    suspend fun e0_2.invokeWithHandler(
        action: suspend e0_2.(Throwable?) -> Unit,
        cause: Throwable?,
    ) {
        try {
            action(cause)
        } catch (e: Throwable) {
            // Skipping the identity case keeps an exception from being added as suppressed to
            // itself, which addSuppressed rejects.
            if (cause != null && cause !== e) {
                e.addSuppressed(cause)
            }
            throw e
        }
    }

    // Stores an owner in the view's tag so that it can be found again from this view or its descendants.
    @JvmStatic
    fun View.setLifecycleOwner(lifecycleOwner: t_2?) {
        setTag(2131363174, lifecycleOwner)
    }

    /**
     * Walks from this view up through the views a_2.b returns, so a child finds an owner set on
     * any ancestor; returns null when none is tagged.
     */
    @JvmStatic
    fun View.findLifecycleOwner(): t_2? {
        var view: View? = this
        while (view != null) {
            val owner = view.getTag(2131363174) as? t_2
            if (owner != null) return owner
            // Stops when the parent is null or not a View, for example at the view root.
            view = a_2.b(view) as? View
        }
        return null
    }

    // Runs the block in the given context without dispatching, restoring the thread context afterwards.
    @JvmStatic
    suspend fun <T, V> withScopeContext(
        context: CoroutineContext,
        value: V,
        countOrElement: Any?,
        block: suspend (V) -> T,
    ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
        val oldValue = A_2.c(context, countOrElement)
        // The previous thread context is put back even if starting the block throws.
        try {
            // The block may suspend; the old context is still restored at once, so B_2 has to
            // restore the context again on resumption.
            block.startCoroutineUninterceptedOrReturn(value, B_2(continuation, context))
        } finally {
            A_2.a(context, oldValue)
        }
    }
}
