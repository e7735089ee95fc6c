package app.contactdetail

import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.contactlist.icons.IwkIcon
import app.passcode.callbacks.AdapterCallback
import app.util.AppHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.widget.contactlist.IwkIconDialogComposeView
import contactlistcallback.IwkIconDialogCallback

/**
 * The row taps of a contact list (app.adapter.ContactListAdapter) in fragment: a tap opens the
 * contact's detail in contactMode; the row's place icon goes to onPlaceButton, the list's presenter,
 * whose answer shows the places with onContactActionClicked (shown at once if none).
 */
class OpensContactDetail(
    private val fragment: Fragment,
    private val contactMode: Int = 0,
    private val onPlaceButton: ((contact: Contact, position: Int, location: IntArray) -> Unit)? = null,
) : AdapterCallback {

    override fun onContactTapped(contact: Contact, position: Int) {
        ContactDetailFragment.open(fragment.requireActivity(), contact, contactMode)
    }

    /**
     * The location icon (contact_action_button): the beacon, mobile and PC places as icons over the
     * screen, those without a floor greyed; a place opens its floor map, as the detail's choice does;
     * back closes it.
     */
    override fun onContactActionClicked(contact: Contact) {
        val content = fragment.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        val popup = IwkIconDialogComposeView(fragment.requireContext())
        fun icon(type: String, floor: String?, on: Int, off: Int, title: Int) =
            IwkIcon(contact.id, type, if (floor.isNullOrEmpty()) off else on, fragment.getString(title), !floor.isNullOrEmpty())
        popup.iwkIcons = listOf(
            icon("exbeacon", contact.exBeaconFloor, R.drawable.ic_location_beacon, R.drawable.ic_location_beacon_none, R.string.location_beacon),
            icon("mobile", contact.mobileMacAddressFloor, R.drawable.ic_location_mobile, R.drawable.ic_location_mobile_none, R.string.location_mobile),
            icon("pc", contact.pcMacAddressFloor, R.drawable.ic_location_pc, R.drawable.ic_location_pc_none, R.string.location_pc),
        )
        // Back closes the popup, as its close does, not the screen under it.
        val back = fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) { popup.callback.onClose() }
        popup.callback = object : IwkIconDialogCallback {
            override fun onSelect(contactId: Long, type: String) {
                onClose()
                AppHelper.showEditDialog(fragment.requireActivity(), contactId, type)
            }

            override fun onClose() {
                content.removeView(popup)
                back.remove()
            }
        }
        content.addView(popup)
    }

    override fun onPlaceButtonClicked(view: View, contact: Contact, position: Int, location: IntArray) {
        onPlaceButton?.invoke(contact, position, location) ?: onContactActionClicked(contact)
    }
}
