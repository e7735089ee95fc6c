package constraints

import d3.u_2

interface d_2 {
    fun a(workSpec: u_2): Boolean
    fun b(workSpec: u_2): Boolean
    /**
     * Emits a new state each time the tracked value changes.
     */
    fun track(constraints: V2.d_2): lc.f_2<Z2.b_2>
}
