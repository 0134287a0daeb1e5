/*
 * Handles work needing an unmetered network, reporting constraint type 7 as constrained when
 * disconnected or metered.
 */
package constraints

import android.os.Build
import androidx.work.NetworkType
import model.WorkSpec
import state.NetworkState
import trackers.ConstraintTracker

class NetworkUnmeteredController(tracker: ConstraintTracker<Any?>) : ConstraintController<Any?>(tracker) {
    override val constraintType: Int = 7

    override fun requiresConstraint(workSpec: WorkSpec): Boolean {
        val type = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only on SDK 30 or later; on older versions it returns false
        // for that type.
        return type == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isConstrained(value: Any?): Boolean {
        val networkState = value as NetworkState
        return !networkState.isConnected || networkState.isMetered
    }
}
