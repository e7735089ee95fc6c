/*
 * Declares a single mapping from a boolean flag to an integer index.
 */
package app.history.sheet

interface FlagToIndex {
    fun toIndex(flag: Boolean) : Int
}
