/*
 * Describes a contact folder as Gson maps it from JSON, with defaults so it can be created without
 * arguments, and passes all nine fields through a Parcel. DownloadFolders can be built from one of
 * these. Only five fields carry @Expose; type, isSelect, sortScore and isRegistered have none.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Folders(
    @Expose
    @SerializedName("id")
    var id: Long = 0,

    @Expose
    @SerializedName("folderName")
    var folderName: String = "",

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String = "",

    @Expose
    @SerializedName("contactCount")
    var contactCount: Int = 0,

    @Expose
    @SerializedName("edit")
    val isEdit: Boolean = false,

    var type: Int = 0,

    var isSelect: Boolean = false,

    private val sortScore: Int = 0,

    private val isRegistered: Boolean = false
) : Parcelable {

    // CREATOR is necessary to write and retrieve Parcelable properly
    companion object CREATOR : Parcelable.Creator<Folders> {
        /**
         * Arguments follow the constructor order, which matches writeToParcel; booleans are stored
         * as ints where 1 is written for true and any nonzero reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): Folders {
            return Folders(
                parcel.readLong(), parcel.readString()!!,
                parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0,
                parcel.readInt(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Folders?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(folderName)
        dest.writeString(updatedAt)
        dest.writeInt(contactCount)
        dest.writeInt(if (isEdit) 1 else 0)
        dest.writeInt(type)
        dest.writeInt(if (isSelect) 1 else 0)
        // sortScore and isRegistered are private but still go through the Parcel, so they survive
        // a round trip.
        dest.writeInt(sortScore)
        dest.writeInt(if (isRegistered) 1 else 0)
    }
}
