/*
 * Wraps the ThanksReaction list that Gson reads from the "reactions" key, and moves it through an
 * Android Parcel as a size followed by each reaction in list order.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.ThanksReaction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksReactionsResponse(
    @Expose @SerializedName("reactions") val reactions: List<ThanksReaction>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reactions.size)
        for (item in reactions) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThanksReactionsResponse> {
        override fun createFromParcel(parcel: Parcel): ThanksReactionsResponse {
            val size = parcel.readInt()
            // The list is presized from the count; for a count of 0 the loop does not run and an
            // empty list comes back, and for a count of 2 it reads two reactions in their written
            // order.
            val reactions = ArrayList<ThanksReaction>(size)
            for (index in 0 until size) {
                reactions.add(ThanksReaction.CREATOR.createFromParcel(parcel))
            }
            return ThanksReactionsResponse(reactions)
        }

        override fun newArray(size: Int): Array<ThanksReactionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
