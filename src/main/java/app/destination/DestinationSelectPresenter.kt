/*
 * Contract for adding, resetting, fetching and searching destinations, and for releasing
 * subscriptions.
 */
package app.destination

import com.dalmenex.v2.data.model.Destination

interface DestinationSelectPresenter {

    fun addDestination(destination: Destination)

    fun loadDestinations()

    fun fetchDestinations()

    fun searchDestinations(text: String)

    fun dispose()

}
