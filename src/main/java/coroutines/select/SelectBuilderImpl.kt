/*
 * Clause source that only holds the four clause functions passed to its constructor.
 */
package coroutines.select

internal class SelectBuilderImpl<Q> constructor(
    override val clauseObject: Any?,
    override val register: RegFunc,
    override val processResult: ProcessResultFunc,
    override val onCancellation: OnCancellationConstructor
) : SelectClauseSource<Q>
