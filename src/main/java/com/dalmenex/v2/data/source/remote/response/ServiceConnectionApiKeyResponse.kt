/*
 * Holds the string that Gson reads from the "apiKey" key, and moves it through an Android Parcel
 * as one string.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceConnectionApiKeyResponse(
    @Expose @SerializedName("apiKey") val apiKey: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceConnectionApiKeyResponse> {
        override fun createFromParcel(parcel: Parcel): ServiceConnectionApiKeyResponse {
            // The non-null assertion needs a non-null string in the parcel, and writeToParcel
            // always writes the non-null apiKey, so a parcel written by this class meets that.
            return ServiceConnectionApiKeyResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ServiceConnectionApiKeyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
