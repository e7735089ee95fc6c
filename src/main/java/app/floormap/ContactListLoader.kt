/*
 * Requests contacts from the account repository by id, either pushing the result into a list
 * adapter at a given position or handing the first contact to caller callbacks. Both paths share
 * shouldRetry: a 404 while the legacy-API flag is off sets the flag and repeats the same request.
 * Subscriptions are added to the caller's CompositeDisposable.
 */
package app.floormap

import app.adapter.ContactListAdapter
import app.api.ApiException
import app.repository.AccountRepository
import app.rx.ApiObserver
import app.util.ApiVersionHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.data.model.DeviceDetails
import com.dalmenex.v2.data.source.remote.response.ContactListResponse
import io.reactivex.disposables.CompositeDisposable

class ContactListLoader(
    private val tag: String,
    private val contactListAdapter: ContactListAdapter,
    private val contactListRepository: AccountRepository,
    private val disposables: CompositeDisposable
) {
    /**
     * contactIds goes to the repository unchanged, and position tells the adapter where to apply
     * the returned contacts. Errors that do not trigger a retry are dropped here and reach no
     * callback.
     */
    fun loadContactList(contactIds: String, position: Int) {
        val disposable = contactListRepository.getMessage(contactIds)
            .subscribeWith(object : ApiObserver<ContactListResponse>() {
                override fun onSuccess(response: ContactListResponse) {
                    contactListAdapter.applyLocationInfo(response.contacts, position)
                }

                override fun onError(error: ApiException) {
                    if (shouldRetry(error)) {
                        LogInstrumentation.d(
                            tag,
                            "getUserFloorMap API version 3.0.0 call is 404 error. and retry call to 2.0.0."
                        )

                        ApiVersionHelper.setLegacyApi(true)
                        loadContactList(contactIds, position)
                    }
                }
            })
        disposables.add(disposable)
    }

    /**
     * Unlike loadContactList, failures reach onError: either a non-retried ApiException, or null
     * when the response holds no contacts.
     */
    fun loadContact(contactId: String, onSuccess: (DeviceDetails) -> Unit, onError: (ApiException?) -> Unit) {
        val disposable = contactListRepository.getMessage(contactId)
            .subscribeWith(
                ContactListObserver(
                    onError,
                    onSuccess,
                    this,
                    contactId
                )
            )
        disposables.add(disposable)
    }

    private fun shouldRetry(error: ApiException): Boolean {
        // Example: the first 404 with the flag off returns true and the caller sets the flag, so
        // the retried request's 404 returns false and the retries stop.
        return error.statusCode == 404 && !ApiVersionHelper.isLegacyApi()
    }

    @Instrumented
    class ContactListObserver(
        private val onErrorCallback: (ApiException?) -> Unit,
        private val onSuccessCallback: (DeviceDetails) -> Unit,
        private val loader: ContactListLoader,
        private val contactId: String
    ) : ApiObserver<ContactListResponse>() {
        override fun onError(error: ApiException) {
            if (loader.shouldRetry(error)) {
                LogInstrumentation.d(
                    loader.tag,
                    "getUserFloorMap API version 3.0.0 call is 404 error. and retry call to 2.0.0."
                )
                ApiVersionHelper.setLegacyApi(true)
                loader.loadContact(contactId, onSuccessCallback, onErrorCallback)
            } else {
                onErrorCallback(error)
            }
        }

        override fun onSuccess(response: ContactListResponse) {
            // Only the first contact is passed on, and any further entries in the response are
            // ignored.
            if (response.contacts.isEmpty()) {
                onErrorCallback(null)
                return
            }
            onSuccessCallback(response.contacts.first())
        }
    }
}
