package coroutines.select

import ic.a0_2

internal class OnTimeout(private val timeMillis: Long) {
    fun asClause(): SelectClause0 = SelectClause0Impl(
        clauseObject = this,
        register = OnTimeout::register as RegFunc
    )

    @Suppress("UNUSED_PARAMETER")
    private fun register(select: SelectInstance<*>, ignoredParam: Any?) {
        // Should there be a timeout?
        if (timeMillis <= 0) {
            select.selectInRegistrationPhase(Unit)
            return
        }
        // Create the timeout action.
        val timeoutAction = Runnable { select.trySelect(this@OnTimeout, Unit) }
        // Schedule the timeout and dispose it if another clause is selected.
        select as SelectImplementation<*>
        val cont = select.context
        select.disposeOnSelect(a0_2.c(cont).N0(timeMillis, timeoutAction, cont))
    }
}
