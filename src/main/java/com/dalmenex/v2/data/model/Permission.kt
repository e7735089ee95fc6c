/*
 * Pairs a permission name with an on/off status, mapped from JSON by Gson and passed between
 * components as a Parcelable.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Permission(
    @field:SerializedName("name")
    @field:Expose
    val name: String,

    @field:SerializedName("status")
    @field:Expose
    val isStatus: Boolean
) : Parcelable {
    /**
     * Reads the name, then the status int, in the order writeToParcel writes them; a null name in
     * the parcel makes !! throw, and any nonzero int means true.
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
