/*
 * Describes one saved contact folder that Gson reads from JSON and Android components pass as a
 * Parcelable. writeToParcel and DownloadFolderCreator keep its six values in the same order.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isSelected is the only var. Data-class equals and hashCode include it, so toggling it on an
 * object held in a hash-based collection changes that object's hash.
 */
data class DownloadFolder(
    @field:Expose
    @field:SerializedName("id")
    val id: Long,
    @field:Expose
    @field:SerializedName("name")
    val name: String,
    @field:Expose
    @field:SerializedName("contactCount")
    val contactCount: Int,
    @field:Expose
    @field:SerializedName("contactType")
    val contactType: Int,
    @field:Expose
    @field:SerializedName("timeSave")
    val timeSave: String,
    @field:Expose
    @field:SerializedName("isSelected")
    var isSelected: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadFolder> = DownloadFolderCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the generated data-class text with the same fields under the label
     * DownloadFolderContacts.
     */
    override fun toString(): String {
        return "DownloadFolderContacts(id=" + id + ", name=" + name + ", contactCount=" + contactCount +
            ", contactType=" + contactType + ", timeSave=" + timeSave + ", isSelected=" + isSelected + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeInt(contactCount)
        out.writeInt(contactType)
        out.writeString(timeSave)
        // The flag travels as an int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    class DownloadFolderCreator : Parcelable.Creator<DownloadFolder> {
        override fun createFromParcel(parcel: Parcel): DownloadFolder {
            // The !! on name and timeSave throws if a null string was written in either slot.
            return DownloadFolder(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                contactCount = parcel.readInt(),
                contactType = parcel.readInt(),
                timeSave = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DownloadFolder?> {
            return arrayOfNulls(size)
        }
    }
}
