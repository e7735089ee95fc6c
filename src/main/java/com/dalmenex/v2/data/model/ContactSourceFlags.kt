package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

/**
 * By default only the group and internal sources are on. Personal and shared start off.
 */
data class ContactSourceFlags(
    @field:c_2("group")
    @field:a_2
    val group: Boolean = true,

    @field:c_2("internal")
    @field:a_2
    val internal: Boolean = true,

    @field:c_2("personal")
    @field:a_2
    val personal: Boolean = false,

    @field:c_2("shared")
    @field:a_2
    val shared: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Each flag takes a full Int, 1 or 0, in the same order the parcel constructor reads them.
     * When reading, any nonzero value becomes true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (group) 1 else 0)
        parcel.writeInt(if (internal) 1 else 0)
        parcel.writeInt(if (personal) 1 else 0)
        parcel.writeInt(if (shared) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LocalDownloadContactsEnabled(group=$group, internal=$internal, personal=$personal, shared=$shared)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ContactSourceFlags> {
        override fun createFromParcel(parcel: Parcel): ContactSourceFlags {
            return ContactSourceFlags(parcel)
        }

        override fun newArray(size: Int): Array<ContactSourceFlags?> {
            return arrayOfNulls(size)
        }
    }

}
