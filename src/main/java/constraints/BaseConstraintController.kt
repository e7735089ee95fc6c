package constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.Constraints
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class BaseConstraintController<T> constructor(private val tracker: ConstraintTracker<T>) :
    d_2 {
    protected abstract fun e(): Int

    protected abstract fun f(value: T): Boolean

    /**
     * The tracker value is read only when b() says the spec needs this constraint.
     */
    override fun a(workSpec: WorkSpec): Boolean = b(workSpec) && f(tracker.readSystemState())

    override fun track(constraints: Constraints): Flow<ConstraintsState> {
        // Sends a new state for every value the tracker reports, until the flow is closed.
        return callbackFlow {
            val listener = object : ConstraintListener<T> {
                override fun onConstraintChanged(value: T) {
                    // An unmet value produces ConstraintsNotMet carrying this controller's e() code, and a met
                    // value produces ConstraintsMet.
                    val state = if (f(value)) ConstraintsState.ConstraintsNotMet(e()) else ConstraintsState.ConstraintsMet
                    channel.trySend(state)
                }
            }
            tracker.addListener(listener)
            awaitClose { tracker.removeListener(listener) }
        }
    }
}
