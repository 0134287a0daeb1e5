/*
 * Applies to work requiring a METERED network, reporting constraint type 7, which other network
 * controllers share.
 */
package constraints

import androidx.work.Logger
import androidx.work.NetworkType
import model.WorkSpec
import state.NetworkState
import trackers.ConstraintTracker

class NetworkMeteredController(tracker: ConstraintTracker<Any?>) : ConstraintController<Any?>(tracker) {

    companion object {
        init {
            // The tag is built but not kept.
            Logger.tagWithPrefix("NetworkMeteredCtrlr")
        }
    }

    override val constraintType: Int = 7

    override fun requiresConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == NetworkType.METERED

    override fun isConstrained(value: Any?): Boolean {
        val networkState = value as NetworkState
        // Example: a connected but unmetered network gives false || true, so it counts as
        // constrained.
        return !networkState.isConnected || !networkState.isMetered
    }
}
