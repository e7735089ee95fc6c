package app.contactdetail

import android.view.View
import androidx.fragment.app.Fragment
import app.passcode.callbacks.AdapterCallback
import com.dalmenex.v2.data.model.Contact

/**
 * The row taps of a contact list (app.adapter.ContactListAdapter) in fragment: a tap opens the
 * contact's detail in contactMode; the row's place button goes to onPlaceButton (nothing if none).
 */
class OpensContactDetail(
    private val fragment: Fragment,
    private val contactMode: Int = 0,
    private val onPlaceButton: (contact: Contact, position: Int, location: IntArray) -> Unit = { _, _, _ -> },
) : AdapterCallback {

    override fun onContactTapped(contact: Contact, position: Int) {
        ContactDetailFragment.open(fragment.requireActivity(), contact, contactMode)
    }

    override fun onContactActionClicked(contact: Contact) {}

    override fun onPlaceButtonClicked(view: View, contact: Contact, position: Int, location: IntArray) {
        onPlaceButton(contact, position, location)
    }
}
