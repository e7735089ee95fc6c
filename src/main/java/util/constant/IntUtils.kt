/*
 * Provides small Int helpers for equality and identity, and forwards two values from IntConstants.
 */
package util.constant

object IntUtils {
    fun isSame(a: Int, b: Int) = a == b

    fun identity(i: Int) = i

    fun getFirstValue() = IntConstants.firstValue()

    fun getSecondValue() = IntConstants.secondValue()
}
