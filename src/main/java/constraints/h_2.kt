package constraints

import V2.w_2
import android.os.Build
import d3.u_2

class h_2 constructor(tracker: b3.h_2<Z2.d_2>) :
    BaseConstraintController<Z2.d_2>(tracker) {
    private val b = 7

    override fun b(workSpec: u_2): Boolean {
        val requiredNetworkType: w_2 = workSpec.j.f()
        // TEMPORARILY_UNMETERED applies only on SDK 30 and above; every other type skips this
        // constraint.
        return if (requiredNetworkType == w_2.UNMETERED) true else if (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == w_2.TEMPORARILY_UNMETERED) true else false

    }

    override fun e(): Int = b

    /**
     * Unmet only when a() holds and b() does not.
     */
    override fun f(value: Z2.d_2): Boolean = !value.a() || value.b()
}
