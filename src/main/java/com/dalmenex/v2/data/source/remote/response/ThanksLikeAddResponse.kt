/*
 * Holds the success and failure counts that Gson reads from a like-add reply, and passes them
 * through an Android Parcel as two ints.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksLikeAddResponse(
    @Expose @SerializedName("successCount") val successCount: Int,
    @Expose @SerializedName("failureCount") val failureCount: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(successCount)
        parcel.writeInt(failureCount)
    }

    companion object CREATOR : Parcelable.Creator<ThanksLikeAddResponse> {
        override fun createFromParcel(parcel: Parcel): ThanksLikeAddResponse {
            // Kotlin evaluates arguments left to right, so the first readInt fills successCount
            // and the second fills failureCount, matching the write order.
            return ThanksLikeAddResponse(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ThanksLikeAddResponse?> {
            return arrayOfNulls(size)
        }
    }
}
