/*
 * Pairs an availability flag with a list of string items. Gson decodes it, and Android components
 * carry it as a Parcelable.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserSetting(
    @field:Expose
    @field:SerializedName("available")
    val available: Boolean,
    @field:Expose
    @field:SerializedName("items")
    val items: List<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSetting> = UserSettingCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (available) 1 else 0)
        // items is non-null, so writeStringList stores a size of zero or more, which lets
        // createStringArrayList()!! succeed. An empty list comes back empty, not null.
        out.writeStringList(items)
    }

    class UserSettingCreator : Parcelable.Creator<UserSetting> {
        override fun createFromParcel(parcel: Parcel): UserSetting {
            return UserSetting(
                available = parcel.readInt() != 0,
                items = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<UserSetting?> {
            return arrayOfNulls(size)
        }
    }
}
