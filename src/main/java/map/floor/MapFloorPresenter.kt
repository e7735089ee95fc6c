/*
 * Shows the user's position on a floor map, downloading a floor image from the server only when it
 * is missing locally or newer there. start picks the path from the profile. For the "NONE" or
 * "QANAT" types it fetches the floor list, which leads to loadFloors(false); otherwise
 * loadFloors(true) works from cached floor images only. loadFloors stores the location that
 * fetchNearbyFloors later reads, and checkFloorUpdate sets lastUpdated, which fetchNearbyFloors
 * records in the repository entries after a download. Every subscription goes into one
 * CompositeDisposable, which dispose clears.
 */
package map.floor

import android.annotation.SuppressLint
import app.api.ApiException
import com.dalmenex.v2.data.model.FloorMap
import com.dalmenex.v2.data.model.FloorUpdateInfo
import com.dalmenex.v2.data.model.Floors
import com.dalmenex.v2.data.model.PlaceMapInfo
import com.dalmenex.v2.data.model.UserLocation
import app.rx.ApiObserver
import io.reactivex.disposables.CompositeDisposable
import app.repository.ProfileRepository
import app.repository.UserDataRepository
import app.util.DateUtil
import java.io.IOException
import java.util.Locale

/**
 * Presenter for handling the floor map
 * @param view             view where the latest floor will be loaded to
 * @param contactId        contactId of the profile
 * @param mapPlaceRepository   User's map place service
 * @param userRepository   App's user service
 */
class MapFloorPresenter internal constructor(
    private val view: MapFloorView,
    private val contactId: Long,
    private val typeMenuInternal: String,
    private val mapPlaceRepository: ProfileRepository,
    private val userRepository: UserDataRepository
) : MapPresenter {
    /**
     * Collects every subscription so dispose can cancel them together when the view goes away.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Assigned only in fetchFloorList, just before it calls loadFloors(false), which is the only
     * path that reads it.
     */
    private lateinit var floors: Floors
    /**
     * Assigned in loadFloors and read later by fetchNearbyFloors, so a download must not start
     * before a location has arrived.
     */
    private lateinit var userLocation: UserLocation

    /**
     * Passed to the view with each drawn location; true when the profile sent start down the
     * floor-list path.
     */
    private var noFloorType = false
    /**
     * Server update time in epoch milliseconds for the floor being downloaded; 0 means none is
     * known, and then no entry is recorded.
     */
    private var lastUpdated: Long = 0
    private var floorName: String = ""

    override fun start() {
        // The type check only counts when asyncIwkReady is true; a profile that is not ready takes
        // the local-only path whatever its type.
        val isNoFloor = userRepository.profile.let {
            it.asyncIwkReady && (it.iwkType.equals("NONE") || it.iwkType.equals("QANAT"))
        }
        noFloorType = isNoFloor
        if (isNoFloor) fetchFloorList() else loadFloors(true)
    }

    override fun dispose(): Unit = disposables.clear()

    private fun fetchNearbyFloors() {
        var floorLoaded = false
        val disposable = mapPlaceRepository.getProfile(userLocation.floorName)
            .subscribeWith(object : ApiObserver<FloorMap>() {
                override fun onSuccess(floor: FloorMap) {
                    try {
                        // Set before the image is saved, so it is true as soon as onSuccess has
                        // run.
                        floorLoaded = true
                        view.showFloor(floor)
                        floorName = floor.floorName
                    } catch (e: IOException) {
                        view.showError()
                        mapPlaceRepository.isSet = false
                    }
                }

                override fun onError(error: ApiException) = view.showError()

                override fun onFinish() {
                    if (floorLoaded) {
                        view.clearMap()
                        view.showUserLocation(userLocation, noFloorType)
                        if (lastUpdated != 0L) {
                            val placesList = mapPlaceRepository.entries
                            // Replaces any older entry for this floor instead of adding a
                            // duplicate, then assigns the list back so the repository holds the
                            // time that checkFloorUpdate compares on the next opening.
                            placesList.removeIf { it.floorName == floorName }
                            placesList.add(PlaceMapInfo(floorName, lastUpdated))
                            mapPlaceRepository.entries = placesList
                        }
                    }
                }
            })
        disposables.add(disposable)
    }

    private fun loadFloors(localOnly: Boolean) {
        val disposable = mapPlaceRepository.findBalance(contactId, typeMenuInternal)
            .subscribeWith(object : ApiObserver<UserLocation>() {
                override fun onSuccess(response: UserLocation) {
                    userLocation = response
                    // An empty floor name cannot match a cached image or a server floor, so it is
                    // reported as an error.
                    if (userLocation.floorName.isEmpty()) {
                        view.showError()
                        return
                    }

                    // In local-only mode no floor image is fetched: the map is drawn only if this
                    // floor's image is already cached.
                    if (localOnly) {
                        if (view.hasFloor(userLocation.floorName)) {
                            view.clearMap()
                            view.showUserLocation(userLocation, noFloorType)
                        } else {
                            view.showError()
                        }
                        return
                    }

                    // The location's floor must appear in the fetched list, because that entry
                    // supplies its server update time.
                    val floor = floors.floors.find { it.floorName == userLocation.floorName }
                    if (floor == null) {
                        view.showError()
                        return
                    }

                    // A download starts only when the image is missing or newer on the server;
                    // fetchNearbyFloors then draws the location itself.
                    if (checkFloorUpdate(floor)) {
                        fetchNearbyFloors()
                    } else {
                        view.clearMap()
                        view.showUserLocation(userLocation, noFloorType)
                    }
                }

                override fun onError(error: ApiException) = view.showError()
            })

        disposables.add(disposable)
    }

    @SuppressLint("CheckResult")
    private fun fetchFloorList() {
        val disposable = mapPlaceRepository.listCategories()
            .subscribeWith(object : ApiObserver<Floors>() {
                override fun onSuccess(response: Floors) {
                    // Whether or not the list is empty, it is then passed to showFloors, which
                    // checks stored images against it.
                    if (response.floors.isEmpty()) {
                        view.showError()
                    } else {
                        floors = response
                        loadFloors(false)
                    }
                    view.showFloors(response.floors)
                }

                override fun onError(error: ApiException?) {
                    // A 404 for the list falls back to cached images only; any other error, or a
                    // null one, is shown to the user.
                    if (error != null && error.statusCode == 404) {
                        loadFloors(true)
                    } else {
                        view.showError()
                    }
                }
            })
        disposables.add(disposable)
    }


    /**
     * Check if a floor name and update date is new and should be downloaded
     * @param floorUpdate floorName and updateDate of a floor
     * @return            true, if the floor is new and should be downloaded,
     * false if the floor is currently up to date
     */
    private fun checkFloorUpdate(floorUpdate: FloorUpdateInfo): Boolean {
        // Parsed with a fixed pattern and Locale.JAPAN into epoch milliseconds; a missing
        // updatedAt leaves updateTime null.
        val updateTime = floorUpdate.updatedAt?.let {
            DateUtil.parseDate(
                it, "yyyy-MM-dd'T'HH:mm:ss", Locale.JAPAN).time
        }
        // Update if there is no local floor map
        if (!view.hasFloor(floorUpdate.floorName)) {
            // Without a server time the image is still downloaded, but lastUpdated keeps whatever
            // value it already had.
            if (updateTime != null) {
                lastUpdated = updateTime
            }
            return true
        }
        // If there is a floor image, check if a newer version exsits on the server
        if (updateTime == null) {
            // With a cached image but no server time there is nothing to compare, so the cached
            // image is kept.
            return false
        }

        val savedInfo = mapPlaceRepository.entries
        val prioUpdate = savedInfo.find { it.floorName == floorUpdate.floorName }?.updateAt
        // For example, a saved time of 1000 and a server time of 2000 give true and set
        // lastUpdated to 2000, while equal times give false; with no saved entry the result is
        // always true.
        return if (prioUpdate != null && updateTime <= prioUpdate) {
            false
        } else {
            lastUpdated = updateTime
            true
        }
    }
}
