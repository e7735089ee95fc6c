/*
 * Pairs a ThanksUser with a like count and flattens both into one Parcel, the user's fields first
 * and then the count. createFromParcel reads them back in that same order.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThanksLikeCount(
    @Expose
    @SerializedName("user")
    val user: ThanksUser,
    @Expose
    @SerializedName("likeCount")
    val likeCount: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The user is written inline, so ThanksUser.createFromParcel must consume exactly what
        // this call writes, or the count that follows is read from the wrong position.
        user.writeToParcel(dest, flags)
        writeInt(likeCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThanksLikeCount> {
        override fun createFromParcel(parcel: Parcel) = ThanksLikeCount(
            ThanksUser.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ThanksLikeCount?> = arrayOfNulls(size)
    }
}
