/*
 * Wraps a list of FloorUpdateInfo so the whole list can be parsed by Gson from a "floors" key and
 * sent through a Parcel as a count followed by each entry.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Floors (
    @Expose @SerializedName("floors") val floors: MutableList<FloorUpdateInfo>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Floors> {

        override fun createFromParcel(p: Parcel): Floors {
            // The count written first decides how many entries follow; for example, a stored 3
            // reads three name and time pairs in a row.
            val size = p.readInt()
            val floors = ArrayList<FloorUpdateInfo>(size)
            repeat(size) {
                floors.add(FloorUpdateInfo.createFromParcel(p))
            }
            return Floors(floors)
        }

        override fun newArray(size: Int): Array<Floors?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        with (floors) {
            p.writeInt(size)
            forEach {
                it.writeToParcel(p, flags)
            }
        }
    }
}
