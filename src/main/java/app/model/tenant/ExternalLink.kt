/*
 * Holds a link's url and title as a Parcelable that writes the two strings in order and reads them
 * back in the same order.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable

data class ExternalLink(
    val url: String,
    val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    /**
     * Naming the companion CREATOR makes it the static field that the Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<ExternalLink> {
        override fun createFromParcel(parcel: Parcel): ExternalLink {
            return ExternalLink(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExternalLink?> = arrayOfNulls(size)
    }
}
