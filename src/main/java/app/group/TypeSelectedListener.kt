/*
 * Receives the type string of a selected list item.
 */
package app.group

interface TypeSelectedListener {
    fun onSelected (type: String)
}
