package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so a payload missing a key gives 0, 0.0 or an empty string, never
 * null.
 */
data class UserLocation(
    @field:t6.a_2
    @field:t6.c_2("contactId")
    val contactId: Long = 0L,
    @field:t6.a_2
    @field:t6.c_2("userId")
    val userId: Long = 0L,
    @field:t6.a_2
    @field:t6.c_2("fullname")
    val fullname: String = "",
    @field:t6.a_2
    @field:t6.c_2("fullnameKana")
    val fullnameKana: String = "",
    @field:t6.a_2
    @field:t6.c_2("label1")
    val label1: String = "",
    @field:t6.a_2
    @field:t6.c_2("label2")
    val label2: String = "",
    @field:t6.a_2
    @field:t6.c_2("floorName")
    val floorName: String = "",
    @field:t6.a_2
    @field:t6.c_2("x")
    val x: Double = 0.0,
    @field:t6.a_2
    @field:t6.c_2("y")
    val y: Double = 0.0,
    @field:t6.a_2
    @field:t6.c_2("imageUrl")
    val imageUrl: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocation> = UserLocationCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is two longs, five strings, two doubles, then one string. createFromParcel must
     * read in this same sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(contactId)
        out.writeLong(userId)
        out.writeString(fullname)
        out.writeString(fullnameKana)
        out.writeString(label1)
        out.writeString(label2)
        out.writeString(floorName)
        out.writeDouble(x)
        out.writeDouble(y)
        out.writeString(imageUrl)
    }

    class UserLocationCreator : Parcelable.Creator<UserLocation> {
        /**
         * Each !! relies on the non-null String properties having been written by writeToParcel. A
         * parcel holding null at one of those positions throws here.
         */
        override fun createFromParcel(parcel: Parcel): UserLocation {
            return UserLocation(
                contactId = parcel.readLong(),
                userId = parcel.readLong(),
                fullname = parcel.readString()!!,
                fullnameKana = parcel.readString()!!,
                label1 = parcel.readString()!!,
                label2 = parcel.readString()!!,
                floorName = parcel.readString()!!,
                x = parcel.readDouble(),
                y = parcel.readDouble(),
                imageUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserLocation?> {
            return arrayOfNulls(size)
        }
    }
}
