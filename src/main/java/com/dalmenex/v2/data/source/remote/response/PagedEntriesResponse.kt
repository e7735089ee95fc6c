/*
 * Holds one page of ThanksRefinedSearchDivision results that Gson fills from the "data" and
 * "hasMore" keys, and moves it through an Android Parcel. The writer and CREATOR use the same
 * field order: item count, each item, then the flag.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.ThanksRefinedSearchDivision
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PagedEntriesResponse(
    @Expose @SerializedName("data") val data: List<ThanksRefinedSearchDivision>,
    @Expose @SerializedName("hasMore") val hasMore: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        // Booleans are stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (hasMore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagedEntriesResponse> {
        override fun createFromParcel(parcel: Parcel): PagedEntriesResponse {
            val size = parcel.readInt()
            val data = ArrayList<ThanksRefinedSearchDivision>(size)
            for (index in 0 until size) {
                data.add(ThanksRefinedSearchDivision.CREATOR.createFromParcel(parcel))
            }
            return PagedEntriesResponse(data, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PagedEntriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
