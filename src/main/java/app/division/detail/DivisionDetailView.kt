/*
 * Declares the callbacks a division detail screen makes on its host for loading, content,
 * messages, errors and leaving.
 */
package app.division.detail

import app.api.ApiException

interface DivisionDetailView {

	fun setLoadingVisible(isVisible: Boolean)

	fun showTitle(name: String)

	fun showPhone(phoneNumber: String)

	fun showDetail(response: String)

	fun showEmpty()

	fun showError(error: ApiException)

	fun showWarning(message: String)

	fun showMessage(message: String)

	fun hideProgress()

	fun navigateBack()

}
