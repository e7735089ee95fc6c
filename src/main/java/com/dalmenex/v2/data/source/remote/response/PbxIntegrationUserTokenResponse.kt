/*
 * Holds a user id and a token string from the server, parcelled as the int followed by the string.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PbxIntegrationUserTokenResponse(
    @Expose
    @SerializedName("userId")
    val userId: Int,
    @Expose
    @SerializedName("token")
    val token: String
) : Parcelable {
    /**
     * Reads in the write order, int before string; reading the string first would consume the id
     * slot instead. The !! throws if a null token was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PbxIntegrationUserTokenResponse> {
        override fun createFromParcel(parcel: Parcel): PbxIntegrationUserTokenResponse {
            return PbxIntegrationUserTokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<PbxIntegrationUserTokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
