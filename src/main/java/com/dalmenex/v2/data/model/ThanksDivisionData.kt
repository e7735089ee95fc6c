/*
 * Holds a division id and name, and writes them to an Android Parcel as a long followed by a
 * string.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksDivisionData(
    @SerializedName("divisionId") @Expose val divisionId: Long,
    @SerializedName("divisionName") @Expose val divisionName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(divisionId)
        out.writeString(divisionName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThanksDivisionData> {
            override fun createFromParcel(parcel: Parcel): ThanksDivisionData {
                // Reads the long before the string to match writeToParcel, and the !! throws if
                // the name slot holds null.
                return ThanksDivisionData(divisionId = parcel.readLong(), divisionName = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ThanksDivisionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
