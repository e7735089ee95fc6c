/*
 * Represents a user in refined search results along with their divisions. It is parcelled as id,
 * name and image URL, then a length-prefixed list of ThanksDivisionData. The reader rebuilds the
 * list by reading the count and calling the division creator that many times.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksRefinedSearchUser(
    @Expose
    @SerializedName("userId")
    val userId: Long,
    @Expose
    @SerializedName("fullname")
    val fullname: String,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String,
    @Expose
    @SerializedName("divisions")
    val divisions: List<ThanksDivisionData>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(userId)
        writeString(fullname)
        writeString(imageUrl)
        // The size prefix tells createFromParcel how many division records follow; an empty list
        // writes 0 and reads back as an empty list.
        writeInt(divisions.size)
        divisions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThanksRefinedSearchUser> {
        override fun createFromParcel(parcel: Parcel) = ThanksRefinedSearchUser(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<ThanksDivisionData>().apply { repeat(parcel.readInt()) { add(ThanksDivisionData.CREATOR.createFromParcel(parcel)) } }
        )

        override fun newArray(size: Int): Array<ThanksRefinedSearchUser?> = arrayOfNulls(size)
    }
}
