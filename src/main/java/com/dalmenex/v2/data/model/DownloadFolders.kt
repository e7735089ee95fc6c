/*
 * Holds one folder entry mapped from JSON by Gson and passed between Android components as a
 * Parcelable. It can also be built from a Folders record, and writeToParcel and createFromParcel
 * must handle the six fields in the same order.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadFolders(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("name") val name: String,
    @SerializedName("contactType") var contactType: Int,
    @Expose @SerializedName("contactCount") val contactCount: Int,
    @Expose @SerializedName("updatedAt") val updatedAt: String,
    @Expose @SerializedName("isSelected") var isSelected: Boolean
) : Parcelable {

    /**
     * Copies from Folders, mapping folderName to name, type to contactType and isSelect to
     * isSelected; the other Folders fields are dropped.
     */
    constructor(folders: Folders) : this(folders.id, folders.folderName, folders.type, folders.contactCount, folders.updatedAt, folders.isSelect)

    fun getFolderId(): Long {
        return id
    }

    // CREATOR is necessary to write and retrieve Parcelable properly
    companion object CREATOR : Parcelable.Creator<DownloadFolders> {
        /**
         * Reads the fields in the exact order writeToParcel writes them; the selection flag comes
         * back from an int, where any nonzero value means true.
         */
        override fun createFromParcel(parcel: Parcel): DownloadFolders {
            return DownloadFolders(
                parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                parcel.readString()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DownloadFolders?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(contactType)
        dest.writeInt(contactCount)
        dest.writeString(updatedAt)
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
