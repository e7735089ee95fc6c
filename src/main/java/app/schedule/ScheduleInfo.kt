/*
 * Bundles a time range, a subject and a location for writing a schedule entry, and flattens all
 * three into one Parcel. writeToParcel has each nested value write itself, then the location; the
 * creator reads back in the same order through the nested CREATORs.
 */
package app.schedule

import android.os.Parcel
import android.os.Parcelable

/**
 * 日程书写所需的基本信息载体
 */
data class ScheduleInfo(val rangeTime: ScheduleRangeTime,//起始时间
                        val subject: ScheduleSubject, //日程主题
                        val location: String) : Parcelable {//地点

    override fun writeToParcel(out: Parcel, flags: Int) {
        rangeTime.writeToParcel(out, flags)
        subject.writeToParcel(out, flags)
        out.writeString(location)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleInfo> = ScheduleInfoCreator()
    }

    class ScheduleInfoCreator : Parcelable.Creator<ScheduleInfo> {
        override fun createFromParcel(parcel: Parcel): ScheduleInfo {
            // Arguments are evaluated left to right, which keeps the reads in write order;
            // readString()!! throws if no string is at that position.
            return ScheduleInfo(
                    ScheduleRangeTime.CREATOR.createFromParcel(parcel),
                    ScheduleSubject.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScheduleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
