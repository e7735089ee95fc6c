/*
 * Holds a device id and a list of location entries, and exposes three addresses picked out of
 * those entries by their type. The id and list travel through JSON via Gson and through a Parcel,
 * while the address map is derived and never written to the parcel. Each getter fills the map the
 * first time it finds it empty; after that all three keys exist, so the map is reused as is and
 * not rebuilt.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceDetails() : Parcelable {

    /**
     * Must be set, by Gson or by the parcel constructor, before any getter runs, because reading
     * an unset lateinit property throws.
     */
    @field:SerializedName("locations")
    @field:Expose
    lateinit var location: List<FloorInfo>

    /**
     * Cache keyed by entry type; an object read back from a parcel starts with it empty and
     * rebuilds it on first use.
     */
    private val macAddresses = mutableMapOf<String, String>()

    @field:SerializedName("id")
    @field:Expose
    var id: Long = 0
        private set

    // Built lazily from the locations; every known key gets at least an empty value
    private fun fillAddresses() {
        // If two entries share a type, the later one wins: a BLE entry named "a" followed by a BLE
        // entry named "b" leaves "b".
        for (l in location) {
            when (l.type) {
                "PC_MAC_ADDRESS" -> {
                    macAddresses["PC_MAC_ADDRESS"] = l.floorName
                }
                "MOBILE_MAC_ADDRESS" -> {
                    macAddresses["MOBILE_MAC_ADDRESS"] = l.floorName
                }
                "BLE" -> {
                    macAddresses["BLE"] = l.floorName
                }
            }
        }

        if (!macAddresses.containsKey("PC_MAC_ADDRESS")) {
            macAddresses["PC_MAC_ADDRESS"] = ""
        }
        if (!macAddresses.containsKey("MOBILE_MAC_ADDRESS")) {
            macAddresses["MOBILE_MAC_ADDRESS"] = ""
        }
        if (!macAddresses.containsKey("BLE")) {
            macAddresses["BLE"] = ""
        }
    }

    private constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // createTypedArrayList returns null when the parcel recorded a null list, and
        // requireNotNull turns that into an exception instead of leaving location unset.
        location = requireNotNull(parcel.createTypedArrayList(FloorInfo.CREATOR))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Written after the id, matching the read order in the parcel constructor.
        parcel.writeTypedList(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives an empty string rather than null when no entry of this type exists, because the fill
     * step always adds the key.
     */
    fun getPcMacAddress(): String? {
        if (macAddresses.isEmpty()) {
            fillAddresses()
        }

        return macAddresses["PC_MAC_ADDRESS"]
    }

    fun getMobileMacAddress(): String? {
        if (macAddresses.isEmpty()) {
            fillAddresses()
        }

        return macAddresses["MOBILE_MAC_ADDRESS"]
    }

    fun getBleAddress(): String? {
        if (macAddresses.isEmpty()) {
            fillAddresses()
        }

        return macAddresses["BLE"]
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceDetails> {
            override fun createFromParcel(parcel: Parcel): DeviceDetails {
                return DeviceDetails(parcel)
            }

            override fun newArray(size: Int): Array<DeviceDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
