/*
 * Holds a department record that Gson maps from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel and DepartmentCreator must use the same field order:
 * id, name, the child flag as an int, then userCount.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Department(
    @Expose
    @SerializedName("id")
    var id: Long = 0L,
    @Expose
    @SerializedName("name")
    var name: String? = "",
    @Expose
    @SerializedName("hasChild")
    var isHasChild: Boolean = false,
    @Expose
    @SerializedName("userCount")
    var userCount: Long = 0L
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeString(this.name)
        // The flag goes out as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (this.isHasChild) 1 else 0)
        out.writeLong(this.userCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Department>
        init {
            CREATOR = DepartmentCreator()
        }
    }

    class DepartmentCreator : Parcelable.Creator<Department> {
        override fun createFromParcel(source: Parcel): Department {
            val id = source.readLong()
            val name = source.readString()

            val hasChild = source.readInt() != 0

            val userCount = source.readLong()

            return Department(id, name, hasChild, userCount)
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }

    }
}
