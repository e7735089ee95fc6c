/*
 * Holds one limit, INTERNAL, whose maxValue is Int.MAX_VALUE (2147483647) widened to Long.
 */
package app.model.enums

enum class TimeLimit(
    val maxValue: Long)
{
    INTERNAL(
        maxValue = Int.MAX_VALUE.toLong()
    )
}
