/*
 * Marker for clauses whose handler block receives a value of type Q.
 */
package coroutines.select

interface SelectClauseSource<out Q> : SelectClauseProvider
