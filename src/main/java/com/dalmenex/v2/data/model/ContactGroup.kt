package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

open class ContactGroup(
    @field:c_2("groupId")
    @field:a_2
    var groupId: Long = 0,

    @field:c_2("groupName")
    @field:a_2
    var groupName: String = "",

    @field:c_2("contactCount")
    @field:a_2
    var contactCount: Int = 0,

    @field:c_2("registered")
    @field:a_2
    var isRegistered: Boolean = false
) : Parcelable {

    // A missing name is read as the text "null"
    protected constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Write order must match the parcel constructor: id, name, count, then the flag as a single
     * byte. Moving any field on only one side breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(groupId)
        parcel.writeString(groupName)
        parcel.writeInt(contactCount)
        parcel.writeByte(if (isRegistered) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ContactGroup> {
        override fun createFromParcel(parcel: Parcel): ContactGroup {
            return ContactGroup(parcel)
        }

        override fun newArray(size: Int): Array<ContactGroup?> {
            return arrayOfNulls(size)
        }
    }
}
