/*
 * Sends the call transfer requests through the repository and reports outcomes to a TransferView.
 * fetchTransferMode shows loading, subscribes to getRegions and shows mode and destination info or
 * an error message. addTransfer subscribes to getVersionInfo and reports the success flag with the
 * number. Both observers hide loading in onFinish and send ApiException failures to handleResult.
 * Every subscription joins one CompositeDisposable that dispose clears, so call dispose when the
 * view goes away.
 */
package app.setting.transfer

import androidx.annotation.StringRes
import app.api.ApiException
import app.repository.AccountRepository2
import app.rx.ApiObserver
import app.ui.isIpAddressRejected
import com.dalmenex.v2.R
import com.dalmenex.v2.data.source.remote.response.CallTransferResponse
import com.dalmenex.v2.data.source.remote.response.ServiceErrorResponse
import io.reactivex.disposables.CompositeDisposable

class TransferPresenterImpl(
	private val settingTransferView: TransferView,
	private val settingRepository: AccountRepository2,
) : TransferPresenter {
	private val disposables = CompositeDisposable()

	/**
	 * Only one known code has its own text; any other code, for example "X", falls back to the
	 * no-network message.
	 */
	@StringRes
	private fun toErrorMessageRes(errorCode: String): Int = when (errorCode) {
		"EXTENSION_LINE_NUMBER_IS_EMPTY" -> R.string.setting_transfer_extension_line_number_is_empty
		else -> R.string.no_network_error
	}

	private fun handleResult(e: ApiException) {
		// An IP rejection goes to onError whatever error code the response carries.
		if (e.isIpAddressRejected()) {
			settingTransferView.onError(e)
		} else {
			val errorCode = e.errorResponse?.errorCode
			if (!errorCode.isNullOrEmpty()) {
				// errorCode cannot be null here, because the isNullOrEmpty check above was false.
				settingTransferView.showErrorMessage(toErrorMessageRes(errorCode!!))
				return
			}
			// Reached when errorCode.isNullOrEmpty() is true.
			settingTransferView.onError(e)
		}
	}

	override fun dispose() {
		// clear disposes the current subscriptions but keeps the container usable, so later fetch
		// or add calls still register.
		disposables.clear()
		settingTransferView.hideLoading()
	}

	/**
	 * 転送追加/登録をコール．
	 */
	override fun addTransfer(number: String, destNumber: String, dialogType: Int) {
		// Unlike fetchTransferMode, this does not call showLoading itself, yet onFinish still
		// hides loading.
		val disposable = settingRepository.getVersionInfo(number, destNumber, dialogType)
			.subscribeWith(object : ApiObserver<ServiceErrorResponse>() {
				override fun onSuccess(addTransferResponse: ServiceErrorResponse) {
					settingTransferView.showTransferAdded(addTransferResponse.result, number)
				}

				override fun onFailure(error: ApiException) {
					handleResult(error)
				}

				public override fun onFinish() {
					super.onFinish()
					settingTransferView.hideLoading()
				}
			})
		// Registering the subscription lets dispose cancel a request that is still running.
		disposables.add(disposable)
	}

	override fun fetchTransferMode() {
		settingTransferView.showLoading()
		val disposable = settingRepository.getRegions()
			.subscribeWith(object : ApiObserver<CallTransferResponse>() {
				override fun onSuccess(result: CallTransferResponse) {
					if (result.result) {
						// Mode is shown only when transferMode is not null or empty; destination and
						// timeout are shown for every successful result.
						if (!result.transferMode.isNullOrEmpty()) {
							settingTransferView.showTransferMode(result.transferMode)
						}
						settingTransferView.showTransferInfo(result.destNumber, result.timeout)
					} else {
						// A failed result with errorCode.isNullOrEmpty() true shows no message.
						if (result.errorCode.isNullOrEmpty()) {
							return
						}
						// Any code other than the one mapped case shows the no-network message.
						settingTransferView.showErrorMessage(toErrorMessageRes(result.errorCode))
					}
				}

				override fun onFailure(error: ApiException) {
					handleResult(error)
				}

				public override fun onFinish() {
					super.onFinish()
					settingTransferView.hideLoading()
				}
			})
		disposables.add(disposable)
	}
}
