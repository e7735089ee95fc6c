/*
 * Extends ContactGroup with a timeSave string that Gson parses and that is appended after the
 * parent's data in a Parcel.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class TimeSaveData: ContactGroup {

    @Expose
    @SerializedName("timeSave")
    var timeSave: String = ""

    constructor()

    protected constructor(parcel: Parcel) : super(parcel) {
        // Read after the parent's fields; String.valueOf turns a null from readString into the
        // text "null".
        timeSave = java.lang.String.valueOf(parcel.readString())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parent's fields go first so the protected constructor reads them back in the same
        // order.
        super.writeToParcel(dest, flags)
        dest.writeString(timeSave)
    }

    companion object CREATOR : Parcelable.Creator<TimeSaveData> {
        override fun createFromParcel(parcel: Parcel): TimeSaveData {
            return TimeSaveData(parcel)
        }

        override fun newArray(size: Int): Array<TimeSaveData?> {
            return arrayOfNulls(size)
        }
    }
}
