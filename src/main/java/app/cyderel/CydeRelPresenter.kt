/*
 * Feeds a contact's registered entries to CydeRelView: loadRegisteredUsers hands the whole list
 * plus the current user profile to the view, and onItemClick acts on one tapped entry.
 */
package app.cyderel

import app.repository.UserDataRepository
import com.dalmenex.v2.data.model.Contact2

class CydeRelPresenter(
    private val cydeRelView: CydeRelView,
    private val contactDetails: Contact2,
    private val userRepository: UserDataRepository,
) {

    fun onItemClick(position: Int, isDetail: Boolean) {
        // position indexes registeredInfoList directly, so it must come from the list given to
        // showRegisteredUsers; a value out of range throws IndexOutOfBoundsException.
        val contact = contactDetails.registeredInfoList[position]
        if (isDetail) cydeRelView.openContactDetails(contact)
        else cydeRelView.makeCall(contact, contact.contactType)
    }

    fun loadRegisteredUsers() {
        cydeRelView.showRegisteredUsers(contactDetails.registeredInfoList, userRepository.profile)
    }
}
