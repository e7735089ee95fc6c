/*
 * Carries a single viewable flag from the server and parcels it as one int, 1 for true and 0 for
 * false. Unlike the other responses it is a plain class, not a data class, so it has no generated
 * equals or copy.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ViewableResponse(
    @Expose
    @SerializedName("viewable")
    val viewable: Boolean
) : Parcelable {
    /**
     * Any non-zero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (viewable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewableResponse> {
        override fun createFromParcel(parcel: Parcel): ViewableResponse {
            return ViewableResponse(parcel)
        }

        override fun newArray(size: Int): Array<ViewableResponse?> {
            return arrayOfNulls(size)
        }
    }
}
