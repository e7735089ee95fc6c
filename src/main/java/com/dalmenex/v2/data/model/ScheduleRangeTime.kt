package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

/**
 * start and end are kept as the strings received. Nothing here parses or compares them.
 */
data class ScheduleRangeTime(
    @field:c_2("sameStartAndEndDay")
    @field:a_2
    val sameStartAndEndDay: Boolean,

    @field:c_2("allDay")
    @field:a_2
    val allDay: Boolean,

    @field:c_2("start")
    @field:a_2
    val start: String,

    @field:c_2("end")
    @field:a_2
    val end: String
) : Parcelable {
    /**
     * Two Int flags (nonzero means true), then two strings, in writeToParcel order. A null start
     * or end throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (sameStartAndEndDay) 1 else 0)
        parcel.writeInt(if (allDay) 1 else 0)
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "O365ScheduleRangeTime(sameStartAndEndDay=$sameStartAndEndDay, allDay=$allDay, start=$start, end=$end)"
    }

    companion object CREATOR : Parcelable.Creator<ScheduleRangeTime> {
        override fun createFromParcel(parcel: Parcel): ScheduleRangeTime {
            return ScheduleRangeTime(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleRangeTime?> {
            return arrayOfNulls(size)
        }
    }
}
