/*
 * Contract for checking and saving a destination list, and for releasing pending work.
 */
package app.destination

import com.dalmenex.v2.data.model.Destination

interface DestinationSaver {

    fun validateDestinations(destinationList: MutableList<Destination>): Boolean

    fun saveDestinations(destinationList: MutableList<Destination>)

    fun dispose()

}
