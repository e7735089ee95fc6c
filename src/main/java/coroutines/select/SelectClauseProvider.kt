/*
 * Properties each select clause exposes: its object, registration, result processing and optional
 * cancellation.
 */
package coroutines.select

interface SelectClauseProvider {
    val clauseObject: Any?

    val register: RegFunc

    val processResult: ProcessResultFunc

    val onCancellation: OnCancellationConstructor?
}
