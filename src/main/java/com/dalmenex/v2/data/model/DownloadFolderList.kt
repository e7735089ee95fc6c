/*
 * Wraps a list of DownloadFolder so the whole list can travel in one Parcel, stored as a count
 * followed by each folder's own fields.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable

data class DownloadFolderList(
    val downloadFolderList: ArrayList<DownloadFolder>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadFolderList> = DownloadFolderListCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(downloadFolderList.size)
        for (item in downloadFolderList) {
            // Each folder writes its fields inline with no class tag, so the reader must call
            // DownloadFolder.CREATOR directly. Two folders give the int 2 and then two folder
            // records, and an empty list gives just 0.
            item.writeToParcel(out, flags)
        }
    }

    class DownloadFolderListCreator : Parcelable.Creator<DownloadFolderList> {
        override fun createFromParcel(parcel: Parcel): DownloadFolderList {
            val size = parcel.readInt()
            val list = ArrayList<DownloadFolder>(size)
            repeat(size) {
                list.add(DownloadFolder.CREATOR.createFromParcel(parcel))
            }
            return DownloadFolderList(list)
        }

        override fun newArray(size: Int): Array<DownloadFolderList?> {
            return arrayOfNulls(size)
        }
    }
}
