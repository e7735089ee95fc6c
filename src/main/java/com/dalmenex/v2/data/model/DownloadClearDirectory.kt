/*
 * Holds a contact type, its display name and two mutable flags, checked and enabled, and moves
 * them through Android parcels in a fixed field order.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable

data class DownloadClearDirectory (
    val contactType:Int,
    val name:String,
    var isChecked:Boolean,
    var isEnabled:Boolean
) : Parcelable {
    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<DownloadClearDirectory> =
          DownloadClearDirectory.DownloadClearDirectoryCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 ints, checked before enabled. The creator reads them back in the
     * same order, so reordering either side swaps the two flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(contactType)
        out.writeString(name)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
    }

    class DownloadClearDirectoryCreator() : Parcelable.Creator<DownloadClearDirectory> {
        /**
         * Named arguments only label the values, and the reads still run top to bottom in write
         * order. Any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): DownloadClearDirectory {
            return DownloadClearDirectory(
                contactType = parcel.readInt(),
                name = parcel.readString()!!,
                isChecked= parcel.readInt() != 0,
                isEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DownloadClearDirectory?> {
            return arrayOfNulls(size)
        }
    }
}
