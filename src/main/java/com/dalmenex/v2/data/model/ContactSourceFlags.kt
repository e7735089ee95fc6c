/*
 * Holds four on/off switches, one per contact source, with group and internal on and personal and
 * shared off by default. Gson maps them from JSON keys of the same names, and the Parcelable code
 * stores each switch as an int in declaration order.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactSourceFlags(
    @field:SerializedName("group")
    @field:Expose
    val group: Boolean = true,

    @field:SerializedName("internal")
    @field:Expose
    val internal: Boolean = true,

    @field:SerializedName("personal")
    @field:Expose
    val personal: Boolean = false,

    @field:SerializedName("shared")
    @field:Expose
    val shared: Boolean = false
) : Parcelable {
    /**
     * Reads four ints in the order writeToParcel writes them; any nonzero value becomes true, so a
     * written 1 comes back true and a 0 comes back false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (group) 1 else 0)
        parcel.writeInt(if (internal) 1 else 0)
        parcel.writeInt(if (personal) 1 else 0)
        parcel.writeInt(if (shared) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the data class's generated text, so log output shows this fixed label rather than
     * the class name.
     */
    override fun toString(): String {
        return "LocalDownloadContactsEnabled(group=$group, internal=$internal, personal=$personal, shared=$shared)"
    }

    companion object CREATOR : Parcelable.Creator<ContactSourceFlags> {
        override fun createFromParcel(parcel: Parcel): ContactSourceFlags {
            return ContactSourceFlags(parcel)
        }

        override fun newArray(size: Int): Array<ContactSourceFlags?> {
            return arrayOfNulls(size)
        }
    }

}
