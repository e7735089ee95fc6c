/*
 * Reports a change whenever the current toString output differs from the stored snapshot.
 */
package state

interface Changeable {
    val isChanged: Boolean
        get() = toString() != snapshot

    val snapshot: String

    override fun toString(): String
}
