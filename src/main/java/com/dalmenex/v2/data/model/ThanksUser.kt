/*
 * Models a user read from JSON, including their divisions, and parcels it field by field.
 * ThanksLikeCount nests this layout inline, so createFromParcel must read exactly what
 * writeToParcel writes: two longs, three strings, a boolean stored as an int, then a
 * count-prefixed division list.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThanksUser(
    @Expose
    @SerializedName("userId")
    val userId: Long,
    @Expose
    @SerializedName("contactId")
    private val contactId: Long,
    @Expose
    @SerializedName("accountId")
    val accountId: String,
    @Expose
    @SerializedName("fullname")
    val fullname: String,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String,
    @Expose
    @SerializedName("thanksNotAvailable")
    val thanksNotAvailable: Boolean,
    @Expose
    @SerializedName("divisions")
    val divisions: List<ThanksDivisionData>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(userId)
        writeLong(contactId)
        writeString(accountId)
        writeString(fullname)
        writeString(imageUrl)
        // Encodes the boolean as 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (thanksNotAvailable) 1 else 0)
        // Writing the count before the divisions tells the reader how many ThanksDivisionData
        // records to consume.
        writeInt(divisions.size)
        divisions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThanksUser> {
        override fun createFromParcel(parcel: Parcel) = ThanksUser(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            mutableListOf<ThanksDivisionData>().apply { repeat(parcel.readInt()) { add(ThanksDivisionData.CREATOR.createFromParcel(parcel)) } }
        )

        override fun newArray(size: Int): Array<ThanksUser?> = arrayOfNulls(size)
    }
}
