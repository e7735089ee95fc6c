/*
 * Carries a page of ThanksRefinedSearchUser results, filled by Gson from the "data" and "hasMore"
 * keys, and flattens it into an Android Parcel and back. The layout is the list size, each user in
 * list order, then hasMore as an int.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.ThanksRefinedSearchUser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PagedRecordsResponse(
    @Expose @SerializedName("data") val data: List<ThanksRefinedSearchUser>,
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

    companion object CREATOR : Parcelable.Creator<PagedRecordsResponse> {
        override fun createFromParcel(parcel: Parcel): PagedRecordsResponse {
            val size = parcel.readInt()
            // The size read first presizes the list; for a size of 3 the loop runs indexes 0 to 2
            // and reads three users.
            val data = ArrayList<ThanksRefinedSearchUser>(size)
            for (index in 0 until size) {
                data.add(ThanksRefinedSearchUser.CREATOR.createFromParcel(parcel))
            }
            return PagedRecordsResponse(data, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PagedRecordsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
