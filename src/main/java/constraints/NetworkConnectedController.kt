/*
 * Applies to work requiring a CONNECTED network and reports constraint type 7 as constrained
 * unless the NetworkState is both connected and validated.
 */
package constraints

import androidx.work.NetworkType
import model.WorkSpec
import state.NetworkState
import trackers.ConstraintTracker

class NetworkConnectedController(tracker: ConstraintTracker<Any?>) : ConstraintController<Any?>(tracker) {
    override val constraintType: Int = 7

    override fun requiresConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

    override fun isConstrained(value: Any?): Boolean {
        val networkState = value as NetworkState
        return !networkState.isConnected || !networkState.isValidated
    }
}
