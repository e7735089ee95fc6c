/*
 * Holds a list of ThanksLikeCount entries from the "data" key and a total from "likeCount", both
 * filled by Gson, and moves them through an Android Parcel. The layout is the list size, each
 * entry, then likeCount as a plain int.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.ThanksLikeCount
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThanksLikeListResponse(
    @Expose @SerializedName("data") val data: List<ThanksLikeCount>,
    @Expose @SerializedName("likeCount") val likeCount: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(likeCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThanksLikeListResponse> {
        override fun createFromParcel(parcel: Parcel): ThanksLikeListResponse {
            val size = parcel.readInt()
            val data = ArrayList<ThanksLikeCount>(size)
            for (index in 0 until size) {
                data.add(ThanksLikeCount.CREATOR.createFromParcel(parcel))
            }
            // The last readInt is likeCount; it is read only after the loop, so it takes the int
            // written after the final entry.
            return ThanksLikeListResponse(data, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ThanksLikeListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
