/*
 * Callbacks a destination-saving screen gets for progress, dialogs, errors, closing and saved.
 */
package app.destination

import app.api.ApiException

interface DestinationCustomView {

    fun showProgress()

    fun hideProgress()

    fun showDialog(title: Int, message: Int, button: Int)

    fun showError(error: ApiException)

    fun closeScreen()

    fun onSaved()

}
