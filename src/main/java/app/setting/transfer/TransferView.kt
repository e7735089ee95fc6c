/*
 * Declares what the transfer presenter calls on its screen: loading, resource-based errors, add
 * results, transfer details and mode, plus inherited error dialogs.
 */
package app.setting.transfer

import androidx.annotation.StringRes
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface TransferView : ActivityWindowHandler, ErrorDialogs {
	fun showLoading()
	fun hideLoading()
	fun showErrorMessage(@StringRes resId: Int)
	fun showTransferAdded(success: Boolean, transferNumber: String?)
	fun showTransferInfo(destinationNumber: String, timeout: String)
	fun showTransferMode(mode: String)
}
