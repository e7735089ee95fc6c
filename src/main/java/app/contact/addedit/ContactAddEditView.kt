/*
 * Contract between the add/edit presenter and its screen: showing and hiding progress, reporting
 * success and errors, supplying the selected image file and closing the screen. It also extends
 * the error dialog, window and permission interfaces.
 */
package app.contact.addedit

import app.api.FieldError
import com.dalmenex.v2.data.model.Contact2
import model.FileItem
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import app.ui.PermissionRequester

interface ContactAddEditView : ErrorDialogs, ActivityWindowHandler, PermissionRequester {
    fun showProgress()
    fun hideProgress()
    fun showInvalidInput()
    fun showFieldError(fieldError: FieldError, resourceId: Int)
    fun showContactSaved(contact: Contact2)
    fun showUpdateSuccess(contact: Contact2)
    fun showSaveError()
    fun showGenericError()
    fun showFolderPermissionError()
    fun showLicenseLimitError()
    fun getStringResource(resourceId: Int): String
    fun getSelectedImage(): FileItem?
    fun finishScreen()
}
