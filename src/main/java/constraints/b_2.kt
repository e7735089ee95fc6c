/*
 * Charging constraint: it applies to work that requires charging and reports reason 6 whenever the
 * tracker's Boolean is false.
 */
package constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

class b_2 constructor(tracker: ConstraintTracker<Boolean>) :
    BaseConstraintController<Boolean>(tracker) {
    private val b = 6

    override fun b(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresCharging()

    override fun e(): Int = b

    override fun f(value: Boolean): Boolean = !value
}
