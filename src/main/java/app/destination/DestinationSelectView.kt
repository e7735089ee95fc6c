/*
 * Screen contract for destination selection: progress, two dialog/error pairs, fetched results and
 * list clearing. The presenter uses showPermissionDialog/showErrorDialog for fetching and
 * showDialog/showError for the other actions.
 */
package app.destination

import app.api.ApiException
import com.dalmenex.v2.data.model.Destination
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse

interface DestinationSelectView {

    fun showPermissionDialog(title: Int, message: Int, button: Int)

    fun showErrorDialog(error: ApiException)

    fun showProgress()

    fun hideProgress()

    fun showDialog(title: Int, message: Int, button: Int)

    fun showError(error: ApiException)

    fun showDestinations(response: DestinationsResponse, destinations: MutableList<Destination>)

    fun onLoadComplete()

    fun clearList()

}
