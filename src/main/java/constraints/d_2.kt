/*
 * Controller contract: b says whether a WorkSpec uses the constraint, a says whether that work is
 * blocked now, and track streams the constraint's state.
 */
package constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.Constraints
import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow

interface d_2 {
    fun a(workSpec: WorkSpec): Boolean
    fun b(workSpec: WorkSpec): Boolean
    fun track(constraints: Constraints): Flow<ConstraintsState>
}
