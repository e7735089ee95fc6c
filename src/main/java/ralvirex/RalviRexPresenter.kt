/*
 * Drives the screen behind RalviRexView by turning view requests into repository calls and their
 * outcomes into view updates. Each request shows the loading indicator, subscribes through an
 * ApiObserver and hides loading again in onFinally. Every subscription joins one
 * CompositeDisposable, so the owner should call dispose when the view goes away. Error codes are
 * mapped to string resources, while IP-address rejections go to the view's generic error handling.
 */
package ralvirex

import app.api.ApiException
import app.rx.ApiObserver
import app.repository.AccountRepository2
import app.ui.isIpAddressRejected
import app.util.StringUtils
import com.dalmenex.v2.R
import com.dalmenex.v2.data.source.remote.response.CallForwardResponse
import com.dalmenex.v2.data.source.remote.response.ServerErrorResponse
import io.reactivex.disposables.CompositeDisposable

class RalviRexPresenter(
    private val ralviRexView: RalviRexView,
    private val settingRepository: AccountRepository2
) {
    private val disposables = CompositeDisposable()

    /**
     * clear() disposes the current subscriptions but keeps the container usable, so later requests
     * can still be added.
     */
    fun dispose() = disposables.clear()

    private fun resolveErrorMessage(errorCode: String): Int {
        // Only ERROR_CUCM_EMPTY gets its own message; the listed codes and any unknown code, e.g.
        // "LINE_NOT_FOUND", all yield R.string.error_network_internal.
        return when (errorCode) {
            "TENANT_CUCM_ADAPTER_SETTINGS_NOT_FOUND",
            "CUCM_IS_NOT_ENABLED",
            "LINE_UPDATE_FAILED",
            "REMOTE_DESTINATION_UPDATE_FAILED",
            "LINE_NOT_FOUND" -> R.string.error_network_internal
            ERROR_CUCM_EMPTY -> R.string.error_app_mobile_connect_cucm_empty
            else -> R.string.error_network_internal
        }
    }

    fun checkCucmSettings() {
        ralviRexView.showLoading()
        val observer = settingRepository.getBanners().subscribeWith(object : ApiObserver<CallForwardResponse>() {
            override fun onSuccess(response: CallForwardResponse) {
                // When result is false and errorCode is blank or null, nothing is shown beyond
                // hiding the loading indicator.
                if (response.result) {
                    ralviRexView.showDestinationNumber(response.destNumber, response.enable)
                } else if (!StringUtils.isBlankOrNull(response.errorCode)) {
                    ralviRexView.showErrorMessage(resolveErrorMessage(response.errorCode))
                }
            }

            override fun onError(error: ApiException) {
                when {
                    // IPアドレス制限エラー
                    error.isIpAddressRejected() -> ralviRexView.onError(error)
                    // それ以外のエラーは画面ごとにエラー表示
                    else -> error.errorResponse?.errorCode?.let {
                        if (!StringUtils.isBlankOrNull(it)) {
                            ralviRexView.showErrorMessage(resolveErrorMessage(it))
                            // This is a non-local return from onError through the inline let, so
                            // the onError(error) call below is skipped once a message is shown.
                            return
                        }
                        ralviRexView.onError(error)
                    } ?: ralviRexView.onError(error)
                }
            }

            override fun onFinally() {
                super.onFinally()
                ralviRexView.hideLoading()
            }
        })
        disposables.add(observer)
    }

    fun updatePhoneNumber(phoneNumberError: String, phoneNumber: String, draftMsgEnableState: Boolean) {
        // When isEmpty2 rejects phoneNumberError, no request is sent and loading is never shown.
        if (!StringUtils.isEmpty2(phoneNumberError)) {
            ralviRexView.showPhoneNumberError()
            return
        }
        ralviRexView.showLoading()
        // The boolean is sent as the string "1" for true and "0" for false.
        val observer = settingRepository.getMemberInfo(phoneNumber,
                if (draftMsgEnableState) "1" else "0")
                .subscribeWith(object : ApiObserver<ServerErrorResponse>() {
                    override fun onSuccess(response: ServerErrorResponse) {
                        ralviRexView.showPhoneNumberUpdateSuccess()
                    }

                    override fun onError(error: ApiException) {
                        // Apart from an IP rejection, every failure shows one fixed update error
                        // regardless of its error code.
                        if (error.isIpAddressRejected()) {
                            ralviRexView.onRequestError(error)
                        } else {
                            ralviRexView.showPhoneNumberUpdateError()
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        ralviRexView.hideLoading()
                    }
                })
        disposables.add(observer)
    }

    companion object {
        private const val ERROR_CUCM_EMPTY = "EXTENSION_LINE_NUMBER_IS_EMPTY"
    }
}
