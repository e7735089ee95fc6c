/*
 * Wraps a division from JSON or a Parcel and converts it with toDepartment, which maps the visible
 * count onto userCount. Its only constructor is private and takes a Parcel, which DivisionCreator
 * supplies.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Division private constructor(parcel: Parcel): Parcelable {
    /**
     * Each property initializer reads from the parcel, so declaration order fixes the read order
     * and must match writeToParcel: long, string, int, byte.
     */
    @Expose
    @SerializedName("divisionId")
    private val divisionId: Long = parcel.readLong()
    @Expose
    @SerializedName("divisionName")
    var divisionName: String? = parcel.readString()
    @Expose
    @SerializedName("visibleCount")
    private val allCardUserVisible: Int = parcel.readInt()
    @Expose
    @SerializedName("hasChild")
    private var isHasChild: Boolean = parcel.readByte().toInt() != 0

    fun toDepartment() = Department(
        id = divisionId,
        name = divisionName,
        isHasChild = isHasChild,
        userCount = allCardUserVisible.toLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(divisionId)
        dest.writeString(divisionName)
        dest.writeInt(allCardUserVisible)
        // The flag goes out as a single byte, 1 or 0, and is read back as a byte compared with
        // zero.
        dest.writeByte((if (isHasChild) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Division>
        init {
            CREATOR = DivisionCreator()
        }
    }

    class DivisionCreator : Parcelable.Creator<Division> {
        override fun createFromParcel(source: Parcel): Division {
            return Division(source)
        }

        override fun newArray(size: Int): Array<Division?> {
            return arrayOfNulls(size)
        }

    }
}
