/*
 * Holds a schedule entry's start and end Dates with all-day and same-day flags, and round-trips
 * them through a Parcel. Booleans go out as ints 1 or 0 and come back as nonzero tests, and both
 * Dates use Java serialization.
 */
package app.schedule

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class ScheduleRangeTime(val sameStartAndEndDay: Boolean,//起始日期是否与结束日期当天
                             val allDay: Boolean,//全天
                             val start: Date,
                             val end: Date) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (sameStartAndEndDay) 1 else 0)
        out.writeInt(if (allDay) 1 else 0)
        out.writeSerializable(start)
        out.writeSerializable(end)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleRangeTime> = ScheduleRangeTimeCreator()
    }

    class ScheduleRangeTimeCreator : Parcelable.Creator<ScheduleRangeTime> {

        override fun createFromParcel(parcel: Parcel): ScheduleRangeTime {

            // Kotlin evaluates arguments left to right, so reads happen in write order:
            // sameStartAndEndDay, allDay, start, end; a null or non-Date there makes the cast
            // throw.
            return ScheduleRangeTime(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readSerializable() as Date, parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<ScheduleRangeTime?> {
            return arrayOfNulls(size)
        }
    }
}
