/*
 * Pairs a floor name with an optional update time string, mapped by Gson and sent through a
 * Parcel; Floors reads and writes lists of these by calling these same two methods.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FloorUpdateInfo(
    @Expose @SerializedName("floorName") val floorName: String,
    @Expose @SerializedName("updatedAt") val updatedAt: String?
) : Parcelable {

    // CREATOR is necessary to write and retrieve Parcelable properly
    companion object CREATOR : Parcelable.Creator<FloorUpdateInfo> {

        /**
         * updatedAt is read without !!, so a null written by writeToParcel comes back as null,
         * while floorName must never be null.
         */
        override fun createFromParcel(p: Parcel) : FloorUpdateInfo {
            return FloorUpdateInfo(
                p.readString()!!,
                p.readString()
            )
        }
        override fun newArray(size: Int): Array<FloorUpdateInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(floorName)
        p.writeString(updatedAt)
    }
}
