/*
 * Holds a password policy as a regexp string plus a list of message strings, mapped by Gson and
 * parcelled as the string followed by the string list.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PasswordPolicyResponse(
    @Expose
    @SerializedName("regexp")
    val regexp: String,
    @Expose
    @SerializedName("messages")
    val messages: List<String>
) : Parcelable {
    /**
     * The !! operators make reading throw NullPointerException if either value was written as
     * null; reads follow the write order, regexp first, then messages.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regexp)
        parcel.writeStringList(messages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordPolicyResponse> {
        override fun createFromParcel(parcel: Parcel): PasswordPolicyResponse {
            return PasswordPolicyResponse(parcel)
        }

        override fun newArray(size: Int): Array<PasswordPolicyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
