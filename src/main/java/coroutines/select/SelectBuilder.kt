/*
 * Builder whose invoke operators attach a handler block to a select clause.
 */
package coroutines.select

interface SelectBuilder<in R> {

    operator fun SelectClause0.invoke(block: suspend () -> R)

    operator fun <Q> SelectClauseSource<Q>.invoke(block: suspend (Q) -> R)

}
