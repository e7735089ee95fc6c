/*
 * Carries a destination name under the JSON name destName. In a Parcel it is stored as a single
 * string, which the creator reads back.
 */
package com.dalmenex.v2.data.source.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DestinationTemporaryRequest(
    @Expose
    @SerializedName("destName")
    private val destName: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(destName)
    }

    companion object CREATOR : Parcelable.Creator<DestinationTemporaryRequest> {
        override fun createFromParcel(parcel: Parcel): DestinationTemporaryRequest {
            // Fails on a null read; writeToParcel always writes the non-null destName, so a
            // matching parcel holds a string here.
            return DestinationTemporaryRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DestinationTemporaryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
