/*
 * Describes a thanks stamp with its name, colour, icon and icon URL from JSON, plus a colorId, and
 * moves it through a Parcel. Fields are written as a long, four strings and an int, and
 * ThanksStampCreator reads them back in that order.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * colorId carries no Gson annotations, unlike the other fields, and is still written to and read
 * from the Parcel as the last int.
 */
data class ThanksStamp(
    @Expose
    @SerializedName("stampId")
    val stampId: Long,
    @Expose
    @SerializedName("stampName")
    val stampName: String,
    @Expose
    @SerializedName("color")
    val color: String,
    @Expose
    @SerializedName("icon")
    private val icon: String,
    @Expose
    @SerializedName("iconUrl")
    val iconUrl: String,
    var colorId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.stampId)
        out.writeString(this.stampName)
        out.writeString(this.color)
        out.writeString(this.icon)
        out.writeString(this.iconUrl)
        out.writeInt(this.colorId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThanksStamp>
        init {
            CREATOR = ThanksStampCreator()
        }
    }

    class ThanksStampCreator : Parcelable.Creator<ThanksStamp> {
        override fun createFromParcel(source: Parcel): ThanksStamp {
            val stampId = source.readLong()
            // The non-null assertions make decoding throw if any of the four strings was written
            // as null.
            val stampName = source.readString()!!
            val color = source.readString()!!
            val icon = source.readString()!!
            val iconUrl = source.readString()!!
            val colorId = source.readInt()

            return ThanksStamp(stampId, stampName, color, icon, iconUrl, colorId)
        }

        override fun newArray(size: Int): Array<ThanksStamp?> {
            return arrayOfNulls(size)
        }

    }
}
