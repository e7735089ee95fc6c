/*
 * Throws IllegalArgumentException or IllegalStateException carrying the given message.
 */
package collection

object Preconditions {
    fun throwIllegalArgument(msg: String) {
        throw IllegalArgumentException(msg)
    }
    fun throwIllegalState(msg: String) {
        throw IllegalStateException(msg)
    }
}
