package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

data class PresenceInfo(
    @field:c_2("contactId")
    @field:a_2
    val contactId: Long,

    @field:c_2("status")
    @field:a_2
    val status: String
) : Parcelable {
    /**
     * Reads contactId, then status, the same order as writeToParcel. If status was written as
     * null, reading throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(contactId)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "O365PresenceStatusInfo(contactId=$contactId, status=$status)"
    }

    companion object CREATOR : Parcelable.Creator<PresenceInfo> {
        override fun createFromParcel(parcel: Parcel): PresenceInfo {
            return PresenceInfo(parcel)
        }

        override fun newArray(size: Int): Array<PresenceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
