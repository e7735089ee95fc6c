/*
 * Describes one schedule entry as a time range, a subject and a location string. Parcelling nests
 * the two child objects inline: their own writeToParcel output comes first, then the location. The
 * reader must therefore call their creators in that same order.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduleInfo(
    @field:SerializedName("rangeTime")
    @field:Expose
    val rangeTime: ScheduleRangeTime,

    @field:SerializedName("subject")
    @field:Expose
    val subject: ScheduleSubject,

    @field:SerializedName("location")
    @field:Expose
    val location: String
) : Parcelable {
    /**
     * Each child creator consumes exactly the fields its writer produced, which leaves the parcel
     * positioned at the location string.
     */
    constructor(parcel: Parcel) : this(
        ScheduleRangeTime.CREATOR.createFromParcel(parcel),
        ScheduleSubject.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rangeTime.writeToParcel(parcel, flags)
        subject.writeToParcel(parcel, flags)
        parcel.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "O365ScheduleInfo(rangeTime=$rangeTime, subject=$subject, location=$location)"
    }

    companion object CREATOR : Parcelable.Creator<ScheduleInfo> {
        override fun createFromParcel(parcel: Parcel): ScheduleInfo {
            return ScheduleInfo(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
