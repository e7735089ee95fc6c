/*
 * Carries a contact's x and y coordinates on floorName, together with names, two labels and
 * imageUrl. Gson decodes it from JSON and Android components pass it as a Parcelable.
 * writeToParcel and UserLocationCreator.createFromParcel must list the ten values in the same
 * order and with the same types, because a Parcel records no field names.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with an empty or zero default, so Kotlin callers can build one from
 * any subset of values.
 */
data class UserLocation(
    @field:Expose
    @field:SerializedName("contactId")
    val contactId: Long = 0L,
    @field:Expose
    @field:SerializedName("userId")
    val userId: Long = 0L,
    @field:Expose
    @field:SerializedName("fullname")
    val fullname: String = "",
    @field:Expose
    @field:SerializedName("fullnameKana")
    val fullnameKana: String = "",
    @field:Expose
    @field:SerializedName("label1")
    val label1: String = "",
    @field:Expose
    @field:SerializedName("label2")
    val label2: String = "",
    @field:Expose
    @field:SerializedName("floorName")
    val floorName: String = "",
    @field:Expose
    @field:SerializedName("x")
    val x: Double = 0.0,
    @field:Expose
    @field:SerializedName("y")
    val y: Double = 0.0,
    @field:Expose
    @field:SerializedName("imageUrl")
    val imageUrl: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocation> = UserLocationCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(contactId)
        out.writeLong(userId)
        out.writeString(fullname)
        out.writeString(fullnameKana)
        out.writeString(label1)
        out.writeString(label2)
        out.writeString(floorName)
        // x and y go as 8-byte doubles and must be read back with readDouble at the same position.
        // Reading them as another type would shift imageUrl.
        out.writeDouble(x)
        out.writeDouble(y)
        out.writeString(imageUrl)
    }

    class UserLocationCreator : Parcelable.Creator<UserLocation> {
        /**
         * Each !! throws a NullPointerException if a null string sits in that slot.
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
