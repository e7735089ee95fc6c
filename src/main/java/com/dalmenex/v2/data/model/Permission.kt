package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

data class Permission(
    @field:c_2("name")
    @field:a_2
    val name: String,

    @field:c_2("status")
    @field:a_2
    val isStatus: Boolean
) : Parcelable {
    /**
     * Reads name, then the flag, matching writeToParcel. A null name throws. Any nonzero Int reads
     * back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Permission> {
        override fun createFromParcel(parcel: Parcel): Permission {
            return Permission(parcel)
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }
    }
}
