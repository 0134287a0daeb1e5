/*
 * Maps a Boolean tracker value to constraint type 6, reporting constrained whenever that value is
 * false.
 */
package constraints

import model.WorkSpec
import trackers.ConstraintTracker

class BatteryNotLowController(tracker: ConstraintTracker<Any?>) : ConstraintController<Any?>(tracker) {
    override val constraintType: Int = 6

    override fun requiresConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.b

    override fun isConstrained(value: Any?): Boolean = !(value as Boolean)
}
