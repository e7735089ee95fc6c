/*
 * Wraps a list of DownloadFolders for passing through a Parcel, writing the list size and then
 * each folder's fields through DownloadFolders' own methods.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable

data class FolderList (
    val folderList: MutableList<DownloadFolders>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FolderList> {

        /**
         * Builds an ArrayList sized to the stored count and reads that many folders in turn; an
         * empty list writes and reads back just a zero.
         */
        override fun createFromParcel(p: Parcel): FolderList {
            val size = p.readInt()
            val folders = ArrayList<DownloadFolders>(size)
            repeat(size) {
                folders.add(DownloadFolders.createFromParcel(p))
            }
            return FolderList(folders)
        }

        override fun newArray(size: Int): Array<FolderList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        with (folderList) {
            p.writeInt(size)
            forEach {
                it.writeToParcel(p, flags)
            }
        }
    }
}
