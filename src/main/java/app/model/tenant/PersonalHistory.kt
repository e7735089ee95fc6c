/*
 * Holds a date and text pair as a Parcelable. The date is written before the text, and
 * createFromParcel reads them back by position in that order, throwing via !! if either comes back
 * null.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable

data class PersonalHistory(
    val date: String,
    val text: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<PersonalHistory> {
        override fun createFromParcel(parcel: Parcel): PersonalHistory {
            return PersonalHistory(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PersonalHistory?> = arrayOfNulls(size)
    }
}
