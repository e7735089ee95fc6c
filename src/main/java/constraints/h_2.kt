package constraints

import androidx.work.NetworkType
import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

class h_2 constructor(tracker: ConstraintTracker<NetworkState>) :
    BaseConstraintController<NetworkState>(tracker) {
    private val b = 7

    override fun b(workSpec: WorkSpec): Boolean {
        val requiredNetworkType: NetworkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED applies only on SDK 30 and above; every other type skips this
        // constraint.
        return if (requiredNetworkType == NetworkType.UNMETERED) true else if (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED) true else false

    }

    override fun e(): Int = b

    /**
     * Unmet only when a() holds and b() does not.
     */
    override fun f(value: NetworkState): Boolean = !value.isConnected || value.isMetered
}
