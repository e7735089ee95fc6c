/*
 * Wraps a page of ThanksSearchData results that Gson reads from the "data" and "hasMore" keys, and
 * lets it pass through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep one
 * field order: count, items, then the flag.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.ThanksSearchData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PagedItemsResponse(
    @Expose @SerializedName("data") val data: List<ThanksSearchData>,
    @Expose @SerializedName("hasMore") val hasMore: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasMore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagedItemsResponse> {
        override fun createFromParcel(parcel: Parcel): PagedItemsResponse {
            val size = parcel.readInt()
            val data = ArrayList<ThanksSearchData>(size)
            for (index in 0 until size) {
                // Each item reader consumes exactly the values its writer put down, so the flag
                // read after the loop lands on the int written after the items.
                data.add(ThanksSearchData.CREATOR.createFromParcel(parcel))
            }
            return PagedItemsResponse(data, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PagedItemsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
