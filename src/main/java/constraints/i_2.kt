package constraints

import d3.u_2

class i_2(tracker: b3.h_2<Boolean>) : BaseConstraintController<Boolean>(tracker) {
    /**
     * Code reported by e() when this constraint is unmet.
     */
    private val b = 9

    override fun b(workSpec: u_2): Boolean = workSpec.j.k()

    override fun e(): Int = b

    /**
     * Unmet when the tracked flag is false.
     */
    override fun f(value: Boolean): Boolean = !value
}
