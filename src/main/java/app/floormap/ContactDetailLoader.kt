/*
 * Fetches a contact's location details from the content repository and merges the first returned
 * contact into a contact kept in a shared observable field, or gives a merged copy to a caller.
 * Each subscription is added to the caller's CompositeDisposable, so disposing that container
 * cancels pending loads. A 404 while the legacy-API flag is off sets the flag and repeats the load
 * with the same arguments.
 */
package app.floormap

import androidx.databinding.ObservableField
import app.api.ApiException
import app.repository.ContentRepository
import app.rx.ApiObserver
import app.util.ApiVersionHelper
import app.util.LocationInfoApplier
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.data.model.Contact2
import com.dalmenex.v2.data.source.remote.response.ContactListResponse
import io.reactivex.disposables.CompositeDisposable

class ContactDetailLoader(
    private val tag: String,
    private val contactDetailRepository: ContentRepository,
    private val disposables: CompositeDisposable,
    private val contactDetails: ObservableField<Contact2>
) {
    /**
     * contactDetails must already hold a contact before the response arrives, because the observer
     * merges into it. Pass onSuccess as null to update the field in place, or pass a callback to
     * receive a merged copy instead.
     */
    fun loadContactDetails(
        contactId: String,
        onSuccess: ((contactDetail: Contact2) -> Unit)?,
        onError: ((exception: ApiException?) -> Unit)?
    ) {
        val disposable = contactDetailRepository.getRoomDetail(contactId)
            .subscribeWith(
                ContactDetailObserver(
                    onError,
                    this,
                    onSuccess,
                    contactId
                )
            )
        disposables.add(disposable)
    }

    @Instrumented
    class ContactDetailObserver(
        private val onErrorCallback: ((ApiException?) -> Unit)?,
        private val loader: ContactDetailLoader,
        private val onSuccessCallback: ((Contact2) -> Unit)?,
        private val contactId: String
    ) : ApiObserver<ContactListResponse>() {
        override fun onError(error: ApiException) {
            // The flag is set before the retry, so the retried call's own 404 fails this check and
            // goes to the error callback; one 404 yields at most one retry.
            if (error.statusCode == 404 && !ApiVersionHelper.isLegacyApi()) {
                LogInstrumentation.d(
                    loader.tag,
                    "getUserFloorMap API version 3.0.0 call is 404 error. and retry call to 2.0.0."
                )

                ApiVersionHelper.setLegacyApi(true)
                loader.loadContactDetails(contactId, onSuccessCallback, onErrorCallback)
            } else {
                onErrorCallback?.invoke(error)
            }
        }

        override fun onSuccess(response: ContactListResponse) {
            // An empty contacts list is reported as an error with a null exception, so error
            // callbacks must accept null.
            if (response.contacts.isEmpty()) {
                onErrorCallback?.invoke(null)
                return
            }

            // Throws if contactDetails.get() returns null.
            val contact = loader.contactDetails.get()
                ?: throw IllegalArgumentException("Required value was null.")
            // Without a callback the merged result replaces the field's value, and notifyChange
            // alerts observers even if the same instance is set back. With a callback, the merge
            // runs on a clone, so the held contact is left unchanged.
            if (onSuccessCallback == null) {
                loader.contactDetails.set(
                    LocationInfoApplier.applyLocationInfo(
                        contact,
                        response.contacts.first()
                    )
                )
                loader.contactDetails.notifyChange()
            } else {
                onSuccessCallback.invoke(
                    LocationInfoApplier.applyLocationInfo(
                        contact.clone(),
                        response.contacts.first()
                    )
                )
            }
        }
    }
}
