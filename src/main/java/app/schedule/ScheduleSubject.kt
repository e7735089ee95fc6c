/*
 * Carries an entry's subject text, a FreeBusyStatus and the privateAndNotMine flag, written to a
 * Parcel as an int flag, the text, then the enum constant's name.
 */
package app.schedule

import app.model.enums.FreeBusyStatus

import android.os.Parcel
import android.os.Parcelable

data class ScheduleSubject(val privateAndNotMine: Boolean, val subject: String,
                           val status: FreeBusyStatus) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (privateAndNotMine) 1 else 0)
        out.writeString(subject)
        // Storing the name rather than the ordinal means reordering FreeBusyStatus constants does
        // not change how existing values read back.
        out.writeString((status.name))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleSubject> = ScheduleSubjectCreator()
    }

    class ScheduleSubjectCreator : Parcelable.Creator<ScheduleSubject> {

        override fun createFromParcel(parcel: Parcel): ScheduleSubject {
            return ScheduleSubject(parcel.readInt() != 0,
                    parcel.readString()!!,
                    FreeBusyStatus.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ScheduleSubject?> {
            return arrayOfNulls(size)
        }
    }
}
