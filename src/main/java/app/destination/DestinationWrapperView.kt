/*
 * Navigation contract: return to the default page or step back one.
 */
package app.destination

interface DestinationWrapperView {

    fun showDefault()

    fun navigateBack()

}
