/*
 * Adds a timeout clause that runs block to the builder's select.
 */
package coroutines.select

public fun <R> selectWithTimeout(builder: SelectBuilder<R>, timeMillis: Long, block: suspend () -> R) =
    with(builder) { OnTimeout(timeMillis).asClause().invoke(block) }
