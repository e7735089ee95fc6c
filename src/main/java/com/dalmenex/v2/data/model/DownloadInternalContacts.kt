/*
 * Carries a saved contact group summary (id, name, count and a timeSave string) for Gson mapping
 * and for passing through a Parcel.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadInternalContacts(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("contactCount") val contactCount: Int,
    @Expose @SerializedName("timeSave") val timeSave: String
) : Parcelable {

    // CREATOR is necessary to write and retrieve Parcelable properly
    companion object CREATOR : Parcelable.Creator<DownloadInternalContacts> {
        override fun createFromParcel(parcel: Parcel): DownloadInternalContacts {
            // Reads in writeToParcel's order: long, string, int, string; the !! on each string
            // throws if a null sits in that slot.
            return DownloadInternalContacts(parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DownloadInternalContacts?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order must be mirrored in createFromParcel, or fields will be read into
     * the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(contactCount)
        dest.writeString(timeSave)
    }
}
