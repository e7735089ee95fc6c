/*
 * Callbacks through which status updates and fragment-list changes reach a presenter.
 */
package thanks

import androidx.fragment.app.Fragment

interface ThanksCallback {
    fun onStatusChanged(status: Int, enabled: Boolean, message: String?)
    fun onFragmentsChanged(resumed: Boolean, fragments: List<Fragment>)
}
