/*
 * Holds the ScheduleInfo list read by Gson from the "schedules" key and moves it through a Parcel
 * as a count plus each schedule's own parcel form, with no null marker because the list type is
 * non-null. The Parcel constructor reads the count, then calls ScheduleInfo.CREATOR that many
 * times, so the layout matches writeToParcel only if ScheduleInfo reads exactly what it writes.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalmenex.v2.data.model.ScheduleInfo

data class O365SchedulesResponse(
    @Expose
    @SerializedName("schedules")
    val schedules: List<ScheduleInfo>
) : Parcelable {
    // Size followed by each element written directly, without per-element presence markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ScheduleInfo.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Three schedules write 3 and then their three encodings in list order, which is the order the
     * constructor rebuilds them in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(schedules.size)
        for (schedule in schedules) {
            schedule.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<O365SchedulesResponse> {
        override fun createFromParcel(parcel: Parcel): O365SchedulesResponse {
            return O365SchedulesResponse(parcel)
        }

        override fun newArray(size: Int): Array<O365SchedulesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
