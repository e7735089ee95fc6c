/*
 * Holds the list of ScheduleInfo entries that Gson maps from the "schedules" JSON key, and
 * flattens it into a Parcel as an element count followed by each entry's own parcel form. The
 * Parcel constructor rebuilds the list by reading that count and calling ScheduleInfo.CREATOR once
 * per element, so both sides depend on ScheduleInfo reading exactly what it writes.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalmenex.v2.data.model.ScheduleInfo

data class GwsSchedulesResponse(
    @Expose
    @SerializedName("schedules")
    val schedules: List<ScheduleInfo>
) : Parcelable {
    // Size followed by each element written directly, without per-element presence markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ScheduleInfo.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Example: two schedules write 2, then schedule one, then schedule two; an empty list writes
     * only 0 and reads back as an empty list.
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

    companion object CREATOR : Parcelable.Creator<GwsSchedulesResponse> {
        override fun createFromParcel(parcel: Parcel): GwsSchedulesResponse {
            return GwsSchedulesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GwsSchedulesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
