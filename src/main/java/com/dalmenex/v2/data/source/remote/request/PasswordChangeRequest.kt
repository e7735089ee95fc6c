/*
 * Carries the old password, the new password and its confirmation as JSON fields. In a Parcel the
 * three strings travel in one fixed order that the writer and the creator both follow.
 */
package com.dalmenex.v2.data.source.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PasswordChangeRequest(
    @Expose
    @SerializedName("oldPassword")
    private val oldPassword: String,
    @Expose
    @SerializedName("newPassword")
    val newPassword: String,
    @Expose
    @SerializedName("confirmNewPassword")
    private val confirmNewPassword: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order is old, new, confirm; createFromParcel passes its reads to the constructor in
        // that order.
        out.writeString(oldPassword)
        out.writeString(newPassword)
        out.writeString(confirmNewPassword)
    }

    companion object CREATOR : Parcelable.Creator<PasswordChangeRequest> {
        override fun createFromParcel(parcel: Parcel): PasswordChangeRequest {
            // The arguments are evaluated left to right, so each read lines up with one write
            // above.
            return PasswordChangeRequest(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PasswordChangeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
