/*
 * Holds the sendable and received point totals and a ThanksUserInfo from Gson, and moves them
 * through an Android Parcel. The two ints come first and the user info last, and createFromParcel
 * reads them in that same order.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.ThanksUserInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThanksPointResponse(
    @Expose @SerializedName("sendablePoint") val sendablePoint: Int,
    @Expose @SerializedName("receivedPoint") val receivedPoint: Int,
    @Expose @SerializedName("userInfo") val userInfo: ThanksUserInfo
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sendablePoint)
        parcel.writeInt(receivedPoint)
        // The nested user info writes its own fields into the same parcel, so
        // ThanksUserInfo.CREATOR must read them back right after the two point values.
        userInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThanksPointResponse> {
        override fun createFromParcel(parcel: Parcel): ThanksPointResponse {
            return ThanksPointResponse(
                parcel.readInt(),
                parcel.readInt(),
                ThanksUserInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ThanksPointResponse?> {
            return arrayOfNulls(size)
        }
    }
}
