/*
 * Describes a division by id, name and a parents string, read from JSON and passed between
 * components as a Parcelable. The Parcel layout is a long followed by two strings, and
 * createFromParcel must mirror the order that writeToParcel uses.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksRefinedSearchDivision(
    @Expose
    @SerializedName("divisionId")
    val divisionId: Long,
    @Expose
    @SerializedName("divisionName")
    val divisionName: String,
    @Expose
    @SerializedName("parents")
    val parents: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(divisionId)
        writeString(divisionName)
        writeString(parents)
    }

    companion object CREATOR : Parcelable.Creator<ThanksRefinedSearchDivision> {
        /**
         * Both strings are asserted non-null, so a parcel that holds a null name or parents throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel) = ThanksRefinedSearchDivision(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ThanksRefinedSearchDivision?> {
            return arrayOfNulls(size)
        }
    }
}
