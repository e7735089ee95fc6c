/*
 * Saves a contact from the add/edit screen. onSaveClicked checks the view model's fields and turns
 * them into a Contact2 record. It then sends the record, with an optional PNG image part, through
 * one of four repository calls, chosen by whether the record has an id and by its contactType.
 * Each call's outcome is mapped onto the view's progress, success and error methods. submit is a
 * separate path that sends the contactDetails given at construction and, on success, flags the
 * contact list for refresh and closes the screen. Every subscription is collected in one
 * CompositeDisposable.
 */
package app.contact.addedit

import app.api.ApiException
import com.dalmenex.v2.data.model.Contact2
import com.dalmenex.v2.data.source.remote.response.ApiErrorResponse
import io.reactivex.disposables.CompositeDisposable
import app.repository.AccountRepository
import app.repository.ContentRepository
import app.repository.ReportRepository
import app.rx.ApiObserver
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import java.io.File

/**
 * folderId is used only when creating a new contact, and isEditMode only decides whether a
 * successful create sets the report repository's flag.
 */
class ContactAddEditPresenter(
    private val contactAddEditView: ContactAddEditView,
    private val contactDetailRepository: ContentRepository,
    private val contactListRepository: AccountRepository,
    private val historyCallRepository: ReportRepository,
    private val contactDetails: Contact2,
    val viewModel: BaseContentBinding,
    private val folderId: Long,
    private val isEditMode: Boolean,
) {
    /**
     * Collects the subscriptions started by submit, saveContact and updateContact.
     */
    private val disposables = CompositeDisposable()

    /**
     * Sends the constructor's contactDetails, not the view model's data; on success both branches
     * set the list-update flag, hide progress and finish the screen.
     */
    fun submit() {
        contactAddEditView.showProgress()
        // Contacts of type 1 (shared) go through watchRoom; every other type goes through observeRoom.
        val subscription = if (contactDetails.contactType == 1) {
            contactDetailRepository.watchRoom(contactDetails)
                .subscribe(
                    {
                        contactListRepository.setUpdateListContact(true)
                        contactAddEditView.hideProgress()
                        contactAddEditView.finishScreen()
                    },
                    { throwable ->
                        val error = if (throwable is ApiException) throwable else ApiException.fromUnexpected(throwable)
                        // Non-ApiException throwables are wrapped first, so only a server error
                        // carrying the folder permission code gets its own dialog; every other
                        // failure shows the save error.
                        if (error.kind == ApiException.ErrorKind.SERVER) {
                            if (error.errorResponse?.errorCode == "FOLDER_PERMISSION_FAILURE") {
                                contactAddEditView.showFolderPermissionError()
                            } else {
                                contactAddEditView.showSaveError()
                            }
                        } else {
                            contactAddEditView.showSaveError()
                        }
                        contactAddEditView.hideProgress()
                    }
                )
        } else {
            contactDetailRepository.observeRoom(contactDetails)
                .subscribe(
                    {
                        contactListRepository.setUpdateListContact(true)
                        contactAddEditView.hideProgress()
                        contactAddEditView.finishScreen()
                    },
                    { throwable ->
                        contactAddEditView.hideProgress()
                        // Unlike the type 1 branch, no error kind or code is inspected here.
                        contactAddEditView.showSaveError()
                    }
                )
        }
        // Added after either branch, so the single subscription is kept together with the others.
        disposables.add(subscription)
    }

    fun setLoading() {
        viewModel.setAccountLinked(true)
    }

    /**
     * refreshName runs before the validity check and toRecord, so both work on the refreshed name.
     */
    fun onSaveClicked() {
        viewModel.refreshName()
        if (!viewModel.hasInvalidFields()) {
            val contact = viewModel.toRecord()
            contactAddEditView.showProgress()
            // A record marked for image deletion never sends a file, even if one is selected;
            // otherwise the view's selected image is attached when there is one.
            val imageFile = if (contact.isDeleteImage) null else contactAddEditView.getSelectedImage()?.file
            // An id of 0 means a new contact, which is created in folderId; any other id, e.g. 42,
            // is sent as an update.
            if (contact.id != 0.toLong()) {
                updateContact(contact, imageFile)
            } else {
                saveContact(contact, imageFile, folderId)
            }
        } else {
            contactAddEditView.showInvalidInput()
        }
    }

    private fun saveContact(contact: Contact2, imageFile: File?, folderId: Long) {
        // Set on the same record object that is later passed to showContactSaved, so the view
        // receives the score too.
        contact.sortScore = 1000
        // Type 2 contacts are created with replaceRoom, every other type with updateRoom; both
        // take the folder and the image part.
        val observable = if (contact.contactType == 2) {
            contactDetailRepository.replaceRoom(folderId, contact, buildImagePart(imageFile))
        } else {
            contactDetailRepository.updateRoom(folderId, contact, buildImagePart(imageFile))
        }
        disposables.add(
            observable.subscribeWith(object : ApiObserver<ApiErrorResponse>() {
                override fun onSuccess(response: ApiErrorResponse) {
                    // A false result means the server refused the data; only the first listed
                    // field error is shown, with a message picked by its field name.
                    if (response.result) {
                        if (isEditMode) historyCallRepository.setFlagged(true)
                        contactAddEditView.showContactSaved(contact)
                    } else {
                        val fieldError = response.errors?.firstOrNull()
                        if (fieldError != null) {
                            // string resource ids of the message for the rejected field
                            val message = when (fieldError.field) {
                                "companyName" -> 2131820751
                                "companyNameKana" -> 2131820752
                                else -> 2131820950
                            }
                            contactAddEditView.showFieldError(fieldError, message)
                        } else {
                            contactAddEditView.showGenericError()
                        }
                    }
                }

                // Server errors with a code other than the two listed show no dialog here;
                // non-server errors show the generic error.
                override fun onError(error: ApiException) {
                    if (error.kind == ApiException.ErrorKind.SERVER) {
                        when (error.errorResponse?.errorCode) {
                            "FOLDER_PERMISSION_FAILURE" -> contactAddEditView.showFolderPermissionError()
                            "LICENSE_LIMIT_EXCEEDED" -> contactAddEditView.showLicenseLimitError()
                            else -> {}
                        }
                    } else {
                        contactAddEditView.showGenericError()
                    }
                }

                override fun onComplete() {
                    // Progress is hidden only here, not in onSuccess or onError.
                    contactAddEditView.hideProgress()
                }
            })
        )
    }

    private fun updateContact(contact: Contact2, imageFile: File?) {
        // For existing contacts, type 2 goes to createRoom and other types to saveRoom; no folder
        // id or sortScore is set.
        val observable = if (contact.contactType == 2) {
            contactDetailRepository.createRoom(contact, buildImagePart(imageFile))
        } else {
            contactDetailRepository.saveRoom(contact, buildImagePart(imageFile))
        }
        disposables.add(
            observable.subscribeWith(object : ApiObserver<ApiErrorResponse>() {
                override fun onSuccess(response: ApiErrorResponse) {
                    if (response.result) {
                        contactAddEditView.showUpdateSuccess(contact)
                    } else {
                        val fieldError = response.errors?.firstOrNull()
                        if (fieldError != null) {
                            // string resource ids of the message for the rejected field
                            val message = when (fieldError.field) {
                                "companyName" -> 2131820751
                                "companyNameKana" -> 2131820752
                                else -> 2131820950
                            }
                            contactAddEditView.showFieldError(fieldError, message)
                        } else {
                            contactAddEditView.showGenericError()
                        }
                    }
                }

                // Unlike saveContact, any error except a server folder permission failure,
                // including server errors with other codes, shows the generic error.
                override fun onError(error: ApiException) {
                    if (error.kind == ApiException.ErrorKind.SERVER &&
                        error.errorResponse?.errorCode == "FOLDER_PERMISSION_FAILURE"
                    ) {
                        contactAddEditView.showFolderPermissionError()
                    } else {
                        contactAddEditView.showGenericError()
                    }
                }

                override fun onComplete() {
                    contactAddEditView.hideProgress()
                }
            })
        )
    }

    // multipart part carrying the contact image as PNG
    private fun buildImagePart(file: File?): MultipartBody.Part? {
        // Without a file no part is built, so the request carries no image.
        if (file == null) return null
        // The part uses the form field imageData and the file's own name, and always declares
        // image/png as its media type.
        return MultipartBody.Part.createFormData(
            "imageData",
            file.name,
            file.asRequestBody("image/png".toMediaType())
        )
    }
}
