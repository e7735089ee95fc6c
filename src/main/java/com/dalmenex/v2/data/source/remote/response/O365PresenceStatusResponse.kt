/*
 * Wraps the PresenceInfo list that Gson maps from the "data" key and passes it through a Parcel.
 * Because the list is nullable, the parcel form starts with a 1 or 0 presence flag, then, only
 * when present, the element count and each PresenceInfo in order. The constructor reads back in
 * exactly this sequence.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalmenex.v2.data.model.PresenceInfo

/**
 * Microsoft365ステータス一覧
 * @property data 一覧
 */
data class O365PresenceStatusResponse(
    @Expose
    @SerializedName("data") val data: List<PresenceInfo>? = emptyList()
) : Parcelable {
    // A leading 0/1 marks whether the list is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            // A 0 flag means nothing else was written for the list, so no count is read.
            null
        } else {
            List(parcel.readInt()) { PresenceInfo.CREATOR.createFromParcel(parcel) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        // Copied to a local so the null check smart-casts; null and empty stay distinct, since
        // null writes 0 while an empty list writes 1 then 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (presence in data) {
                presence.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<O365PresenceStatusResponse> {
        override fun createFromParcel(parcel: Parcel): O365PresenceStatusResponse {
            return O365PresenceStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<O365PresenceStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
