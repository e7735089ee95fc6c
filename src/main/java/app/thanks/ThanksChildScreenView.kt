/*
 * Declares toolbar and button controls for the thanks child screen.
 */
package app.thanks

interface ThanksChildScreenView {

    fun showToolbar()

    fun showBackButton()

    fun hideToolbar()

    fun hideBackButton()

    fun onBackStackPopped(index: Int)

    fun showCloseButton()
}
