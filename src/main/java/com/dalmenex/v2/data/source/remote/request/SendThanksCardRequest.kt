/*
 * Carries recipient user ids, a message, a point value and stamp ids for a thanks card. In a
 * Parcel each id list is written as a count followed by its longs. The message and point sit
 * between the two lists, and the creator reads everything back in that order.
 */
package com.dalmenex.v2.data.source.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendThanksCardRequest(
    @Expose
    @SerializedName("toUserIds")
    private val toUserIds: List<Long>,
    @Expose
    @SerializedName("message")
    private val message: String,
    @Expose
    @SerializedName("point")
    private val point: Int,
    @Expose
    @SerializedName("stampIds")
    private val stampIds: List<Long>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Layout: for recipient ids [3, 4], message "hi", point 10 and no stamps, the parcel holds
        // 2, 3, 4, "hi", 10, 0.
        out.writeInt(toUserIds.size)
        toUserIds.forEach { out.writeLong(it) }
        out.writeString(message)
        out.writeInt(point)
        out.writeInt(stampIds.size)
        stampIds.forEach { out.writeLong(it) }
    }

    companion object CREATOR : Parcelable.Creator<SendThanksCardRequest> {
        override fun createFromParcel(parcel: Parcel): SendThanksCardRequest {
            // Mirrors the write order, using each count to decide how many longs to read.
            return SendThanksCardRequest(
                MutableList(parcel.readInt()) { parcel.readLong() },
                parcel.readString()!!,
                parcel.readInt(),
                MutableList(parcel.readInt()) { parcel.readLong() },
            )
        }

        override fun newArray(size: Int): Array<SendThanksCardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
