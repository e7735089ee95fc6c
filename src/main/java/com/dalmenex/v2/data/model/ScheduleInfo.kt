package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

data class ScheduleInfo(
    @field:c_2("rangeTime")
    @field:a_2
    val rangeTime: ScheduleRangeTime,

    @field:c_2("subject")
    @field:a_2
    val subject: ScheduleSubject,

    @field:c_2("location")
    @field:a_2
    val location: String
) : Parcelable {
    /**
     * The nested values are written inline, not as parcelables. The read order must therefore
     * match writeToParcel exactly: range time, then subject, then location. A null location
     * throws.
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
