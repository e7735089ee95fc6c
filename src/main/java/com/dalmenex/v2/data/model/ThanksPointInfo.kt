/*
 * Holds a point value and an image URL from JSON, and writes them to a Parcel as an int and then a
 * string, the order in which createFromParcel reads them back.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksPointInfo(
    @Expose
    @SerializedName("point")
    val point: Int,
    @Expose
    @SerializedName("imageUrl")
    private val imageUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(point)
        writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<ThanksPointInfo> {
        /**
         * The non-null assertion throws if the image URL was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = ThanksPointInfo(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ThanksPointInfo?> = arrayOfNulls(size)
    }
}
