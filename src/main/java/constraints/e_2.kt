package constraints

import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

class e_2 constructor(tracker: ConstraintTracker<NetworkState>) :
    BaseConstraintController<NetworkState>(tracker) {
    /**
     * Code reported by e() when this constraint is unmet.
     */
    private val b = 7

    override fun b(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

    override fun e(): Int = b

    /**
     * Unmet unless the network state has both a() and d().
     */
    override fun f(value: NetworkState): Boolean = !(value.isConnected && value.isValidated)
}
