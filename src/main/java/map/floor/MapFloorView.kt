/*
 * Callbacks the floor map presenter drives: storing, checking and pruning floor images, drawing
 * the user's location, clearing progress, and reporting errors.
 */
package map.floor

import com.dalmenex.v2.data.model.FloorMap
import com.dalmenex.v2.data.model.FloorUpdateInfo
import com.dalmenex.v2.data.model.UserLocation
import java.io.IOException

interface MapFloorView {
    @Throws(IOException::class)
    fun showFloor(floor: FloorMap)
    fun hasFloor(floorName: String): Boolean
    fun showUserLocation(userLocation: UserLocation, noFloorType: Boolean)
    fun showFloors(floors: List<FloorUpdateInfo>)
    fun clearMap()
    fun showError()
}
