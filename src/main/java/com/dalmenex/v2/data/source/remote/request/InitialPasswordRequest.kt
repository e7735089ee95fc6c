/*
 * Carries a password and its confirmation as JSON fields. In a Parcel both are written as strings
 * in a fixed order, and the creator reads them back in that same order.
 */
package com.dalmenex.v2.data.source.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InitialPasswordRequest(
    @Expose
    @SerializedName("password")
    val password: String,
    @Expose
    @SerializedName("confirmPassword")
    private val confirmPassword: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or the two values swap.
        out.writeString(password)
        out.writeString(confirmPassword)
    }

    companion object CREATOR : Parcelable.Creator<InitialPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): InitialPasswordRequest {
            return InitialPasswordRequest(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InitialPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
