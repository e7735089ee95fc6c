/*
 * Pairs a destination id with its name for Gson mapping and for passing through a Parcel, written
 * and read as an int followed by a string.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Destination(
    @Expose
    @SerializedName("destId")
    val destId: Int,
    @Expose
    @SerializedName("destName")
    var destName: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.destId)
        out.writeString(this.destName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Destination>
        init {
            CREATOR = DestinationCreator()
        }
    }

    class DestinationCreator : Parcelable.Creator<Destination> {
        override fun createFromParcel(source: Parcel): Destination {
            // The int is read before the string, matching writeToParcel, and a null string in the
            // parcel makes the non-null assertion throw.
            return Destination(source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<Destination?> {
            return arrayOfNulls(size)
        }

    }
}
