/*
 * Links a contact id to a status string, loaded from JSON by Gson and moved between components as
 * a Parcelable.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PresenceInfo(
    @field:SerializedName("contactId")
    @field:Expose
    val contactId: Long,

    @field:SerializedName("status")
    @field:Expose
    val status: String
) : Parcelable {
    /**
     * Reads the long id before the status string, mirroring writeToParcel; a null status in the
     * parcel throws at the !!.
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

    /**
     * Overrides the generated text so log output carries this fixed label in place of the class
     * name.
     */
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
