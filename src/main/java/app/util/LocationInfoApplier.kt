/*
 * Copies a device's PC MAC, mobile MAC and BLE addresses onto a location-bearing object in place,
 * and returns that same object so the call can be chained.
 */
package app.util

import com.dalmenex.v2.data.model.DeviceDetails
import com.dalmenex.v2.data.model.LocationInfo

class LocationInfoApplier {

    companion object {

        fun <T : LocationInfo> applyLocationInfo(contact: T, location: DeviceDetails): T {
            val pcMacAddress = location.getPcMacAddress()
            val mobileMacAddress = location.getMobileMacAddress()
            val bleAddress = location.getBleAddress()
            // All three addresses follow one pattern: a non-empty value goes into the matching
            // Floor field and the address field gets the fixed marker text, while an empty value
            // sets both fields to null, clearing whatever was there before.
            if (pcMacAddress != "") {
                contact.setPcMacAddressFloor(pcMacAddress)
                contact.setPcMacAddress("Location_information_asynchronous")
            } else {
                contact.setPcMacAddressFloor(null as String?)
                contact.setPcMacAddress(null as String?)
            }

            if (mobileMacAddress != "") {
                contact.setMobileMacAddressFloor(mobileMacAddress)
                contact.setMobileMacAddress("Location_information_asynchronous")
            } else {
                contact.setMobileMacAddressFloor(null as String?)
                contact.setMobileMacAddress(null as String?)
            }

            if (bleAddress != "") {
                contact.setExBeaconFloor(bleAddress)
                contact.setExBeaconTagId("Location_information_asynchronous")
            } else {
                contact.setExBeaconFloor(null as String?)
                contact.setExBeaconTagId(null as String?)
            }

            return contact
        }
    }
}
