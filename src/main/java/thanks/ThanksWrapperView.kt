/*
 * Operations the presenter calls to hide or query thanks and to pick a layout size.
 */
package thanks

interface ThanksWrapperView {
    fun hideThanks()
    fun isThanksShown(): Boolean
    fun showLargeLayout()
    fun showSmallLayout()
}
