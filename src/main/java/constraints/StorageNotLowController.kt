/*
 * Constraint type 5 controller driven by a StorageTracker; a false Boolean value counts as
 * constrained.
 */
package constraints

import model.WorkSpec
import trackers.StorageTracker

class StorageNotLowController(tracker: StorageTracker) : ConstraintController<Any?>(tracker) {
    override val constraintType: Int = 5

    override fun requiresConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.d

    override fun isConstrained(value: Any?): Boolean = !(value as Boolean)
}
