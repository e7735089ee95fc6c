package constraints

import V2.w_2
import d3.u_2

class e_2 constructor(tracker: b3.h_2<Z2.d_2>) :
    BaseConstraintController<Z2.d_2>(tracker) {
    /**
     * Code reported by e() when this constraint is unmet.
     */
    private val b = 7

    override fun b(workSpec: u_2): Boolean = workSpec.j.f() == w_2.CONNECTED

    override fun e(): Int = b

    /**
     * Unmet unless the network state has both a() and d().
     */
    override fun f(value: Z2.d_2): Boolean = !(value.a() && value.d())
}
