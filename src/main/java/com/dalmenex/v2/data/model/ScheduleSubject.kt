/*
 * Carries a schedule entry's subject text, a status string and a flag named privateAndNotMine.
 * Like ScheduleRangeTime, it is written inline within ScheduleInfo's parcel, directly after the
 * range fields.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduleSubject(
    @field:SerializedName("privateAndNotMine")
    @field:Expose
    val privateAndNotMine: Boolean,

    @field:SerializedName("subject")
    @field:Expose
    val subject: String,

    @field:SerializedName("status")
    @field:Expose
    val status: String
) : Parcelable {
    /**
     * Reads the flag int, then the subject, then the status, matching writeToParcel; changing one
     * side without the other shifts every later field, including ScheduleInfo's location.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (privateAndNotMine) 1 else 0)
        parcel.writeString(subject)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This text is what appears inside ScheduleInfo's toString output.
     */
    override fun toString(): String {
        return "O365ScheduleSubject(privateAndNotMine=$privateAndNotMine, subject=$subject, status=$status)"
    }

    companion object CREATOR : Parcelable.Creator<ScheduleSubject> {
        override fun createFromParcel(parcel: Parcel): ScheduleSubject {
            return ScheduleSubject(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleSubject?> {
            return arrayOfNulls(size)
        }
    }
}
