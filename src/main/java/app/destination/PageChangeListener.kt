/*
 * Notified with a page count and a reset flag when pages change.
 */
package app.destination

interface PageChangeListener {

    fun onPagesChanged(count: Int, reset: Boolean)

}
