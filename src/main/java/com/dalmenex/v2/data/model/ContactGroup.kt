/*
 * Holds one contact group as Gson maps it from JSON and as it is passed between Android components
 * as a Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: id, name, count, then the registered flag.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ContactGroup(
    @field:SerializedName("groupId")
    @field:Expose
    var groupId: Long = 0,

    @field:SerializedName("groupName")
    @field:Expose
    var groupName: String = "",

    @field:SerializedName("contactCount")
    @field:Expose
    var contactCount: Int = 0,

    @field:SerializedName("registered")
    @field:Expose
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
     * Field order here is the parcel format, so any change must be made the same way in the parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(groupId)
        parcel.writeString(groupName)
        parcel.writeInt(contactCount)
        // The flag takes one byte, 1 for true and 0 for false; the reader treats any nonzero byte
        // as true.
        parcel.writeByte(if (isRegistered) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactGroup> {
        override fun createFromParcel(parcel: Parcel): ContactGroup {
            return ContactGroup(parcel)
        }

        override fun newArray(size: Int): Array<ContactGroup?> {
            return arrayOfNulls(size)
        }
    }
}
