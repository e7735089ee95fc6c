/*
 * Holds one page of ThanksCard items and the "hasMore" flag, both filled by Gson, and carries them
 * through an Android Parcel. As a data class it also gets equals and copy over the list and the
 * flag.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.ThanksCard
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksCardResponse(
    @Expose @SerializedName("data") val data: List<ThanksCard>,
    @Expose @SerializedName("hasMore") val hasMore: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        // hasMore follows the last card, so createFromParcel reads it only after the loop has
        // consumed every card; true is stored as 1.
        parcel.writeInt(if (hasMore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThanksCardResponse> {
        override fun createFromParcel(parcel: Parcel): ThanksCardResponse {
            val size = parcel.readInt()
            val data = ArrayList<ThanksCard>(size)
            for (index in 0 until size) {
                data.add(ThanksCard.CREATOR.createFromParcel(parcel))
            }
            return ThanksCardResponse(data, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ThanksCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
