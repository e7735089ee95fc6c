package constraints

import d3.u_2

abstract class BaseConstraintController<T> constructor(private val tracker: b3.h_2<T>) :
    d_2 {
    protected abstract fun e(): Int

    protected abstract fun f(value: T): Boolean

    /**
     * The tracker value is read only when b() says the spec needs this constraint.
     */
    override fun a(workSpec: u_2): Boolean = b(workSpec) && f(tracker.e())

    override fun track(constraints: V2.d_2): lc.f_2<Z2.b_2> {
        // Sends a new state for every value the tracker reports, until the flow is closed.
        return lc.h_2.d {
            val listener = object : Z2.a_2<T> {
                override fun a(value: T) {
                    // An unmet value produces b_3 carrying this controller's e() code, and a met
                    // value produces a_2.
                    val state = if (f(value)) Z2.b_2.b_3(e()) else Z2.b_2.a_2
                    this@d.T().g(state)
                }
            }
            tracker.c(listener)
            kc.s_2.a(this) { tracker.f(listener) }
        }
    }
}
