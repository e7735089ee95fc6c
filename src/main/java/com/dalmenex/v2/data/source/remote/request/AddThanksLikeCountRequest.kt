/*
 * Carries a like count under the JSON name likeCount. In a Parcel the whole object is written and
 * read as a single int, so the read side mirrors the write side exactly.
 */
package com.dalmenex.v2.data.source.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddThanksLikeCountRequest(
    @Expose
    @SerializedName("likeCount")
    private val likeCount: Int,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(likeCount)
    }

    companion object CREATOR : Parcelable.Creator<AddThanksLikeCountRequest> {
        override fun createFromParcel(parcel: Parcel): AddThanksLikeCountRequest {
            // Reads back the one int that writeToParcel wrote.
            return AddThanksLikeCountRequest(parcel.readInt())
        }

        override fun newArray(size: Int): Array<AddThanksLikeCountRequest?> {
            return arrayOfNulls(size)
        }
    }
}
