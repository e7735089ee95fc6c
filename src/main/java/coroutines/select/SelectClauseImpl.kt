/*
 * Clause without a value that holds caller-supplied registration and cancellation, with
 * defaultProcessResult fixed for results.
 */
package coroutines.select

internal class SelectClause0Impl(
    override val clauseObject: Any?,
    override val register: RegFunc,
    override val onCancellation: OnCancellationConstructor? = null
) : SelectClause0 {
    override val processResult: ProcessResultFunc = defaultProcessResult
}
