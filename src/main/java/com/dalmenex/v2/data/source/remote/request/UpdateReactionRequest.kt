/*
 * Carries a single integer reaction as a Gson request body and lets it cross Android component
 * boundaries as a Parcelable. Its parcel form is exactly one int, so writeToParcel and the Parcel
 * constructor must stay in step.
 */
package com.dalmenex.v2.data.source.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateReactionRequest(
    @Expose
    @SerializedName("reaction")
    val reaction: Int
) : Parcelable {
    /**
     * Reads back the one int that writeToParcel wrote; any further field must be read in the same
     * order it is written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reaction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateReactionRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateReactionRequest {
            return UpdateReactionRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpdateReactionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
