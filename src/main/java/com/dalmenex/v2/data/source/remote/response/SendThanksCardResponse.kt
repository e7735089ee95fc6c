/*
 * Holds the cardId that Gson reads from the "cardId" key of a send-card reply, and moves it
 * through an Android Parcel as one long.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendThanksCardResponse(
    @Expose @SerializedName("cardId") val cardId: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendThanksCardResponse> {
        override fun createFromParcel(parcel: Parcel): SendThanksCardResponse {
            // The single readLong mirrors the single writeLong, so a field added to one side must
            // be added to the other in the same position.
            return SendThanksCardResponse(parcel.readLong())
        }

        override fun newArray(size: Int): Array<SendThanksCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
