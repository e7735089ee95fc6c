/*
 * Holds the start and end of a schedule entry as strings, plus flags for whether the entry is
 * all-day and whether both ends fall on the same day. It is parcelled inline inside ScheduleInfo,
 * so its field order is also part of that object's parcel format.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduleRangeTime(
    @field:SerializedName("sameStartAndEndDay")
    @field:Expose
    val sameStartAndEndDay: Boolean,

    @field:SerializedName("allDay")
    @field:Expose
    val allDay: Boolean,

    @field:SerializedName("start")
    @field:Expose
    val start: String,

    @field:SerializedName("end")
    @field:Expose
    val end: String
) : Parcelable {
    /**
     * Reads two ints, then two strings, exactly as writeToParcel writes them; a nonzero int reads
     * as true, and a null string throws at !!.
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

    /**
     * This text is what appears inside ScheduleInfo's toString, which embeds this object.
     */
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
