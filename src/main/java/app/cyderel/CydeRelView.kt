/*
 * View contract driven by CydeRelPresenter: it receives the registered contact list with the user
 * profile, and acts on one chosen contact by calling it or opening its details.
 */
package app.cyderel

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.ContactRecord
import com.dalmenex.v2.data.model.UserInfo

interface CydeRelView : ErrorDialogs, ActivityWindowHandler {

    fun makeCall(contact: ContactRecord, callType: Int)

    fun showRegisteredUsers(registeredUsers: List<ContactRecord>, userInfo: UserInfo)

    fun openContactDetails(contact: ContactRecord)
}
