/*
 * Carries a list of contact ids under the JSON name contactIds. In a Parcel the list is written
 * with a length prefix so it can be rebuilt, for example for passing between Android components.
 */
package com.dalmenex.v2.data.source.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactIdsRequest2(
    @Expose
    @SerializedName("contactIds")
    private val contactIds: List<Long>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the size first, then each id in order; for example, [5, 9] is written as 2, 5, 9.
        out.writeInt(contactIds.size)
        contactIds.forEach { out.writeLong(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactIdsRequest2> {
            // Reads the count, then that many longs, in the order they were written.
            override fun createFromParcel(parcel: Parcel) = ContactIdsRequest2(
                MutableList(parcel.readInt()) { parcel.readLong() }
            )

            override fun newArray(size: Int): Array<ContactIdsRequest2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
