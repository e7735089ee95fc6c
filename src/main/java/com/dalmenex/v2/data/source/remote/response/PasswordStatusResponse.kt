/*
 * Carries two password flags from the server, initialPasswordForceChange and
 * initialPasswordChanged, and parcels each as an int in that fixed order.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PasswordStatusResponse(
    @Expose
    @SerializedName("initialPasswordForceChange")
    val initialPasswordForceChange: Boolean,
    @Expose
    @SerializedName("initialPasswordChanged")
    val initialPasswordChanged: Boolean
) : Parcelable {
    /**
     * Any non-zero int reads as true; the first int is the force-change flag and the second the
     * changed flag, so swapping the writes would silently swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, so force-change true and changed false give 1 then 0.
        parcel.writeInt(if (initialPasswordForceChange) 1 else 0)
        parcel.writeInt(if (initialPasswordChanged) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PasswordStatusResponse {
            return PasswordStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<PasswordStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
