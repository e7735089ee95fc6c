/*
 * Records a floor name together with an updateAt number, mapped from JSON by Gson and carried
 * across components as a Parcelable.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlaceMapInfo(
    @field:SerializedName("floorName")
    @field:Expose
    val floorName: String,

    @field:SerializedName("updateAt")
    @field:Expose
    val updateAt: Long
) : Parcelable {
    /**
     * Order must match writeToParcel, with the string first and then the long; a null string in
     * the parcel fails the !! check with an exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(floorName)
        parcel.writeLong(updateAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceMapInfo> {
        override fun createFromParcel(parcel: Parcel): PlaceMapInfo {
            return PlaceMapInfo(parcel)
        }

        override fun newArray(size: Int): Array<PlaceMapInfo?> {
            return arrayOfNulls(size)
        }
    }
}
