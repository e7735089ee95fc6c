/*
 * Holds one division's id, name and enabled flag, filled from JSON through the Gson field names
 * and passed between Android components as a Parcelable. writeToParcel and the nested creator must
 * agree on field order: the id as a long, then the name as a string, then the flag as an int.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisplayDivisionSetting (
    @Expose @SerializedName("divisionId")
    val divisionId:Long,
    @Expose @SerializedName("divisionName")
    val divisionName:String,
    @Expose @SerializedName("enabled")
    val isEnabled:Boolean
):Parcelable {
    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<DisplayDivisionSetting> =
            DisplayDivisionSetting.DisplayDivisionSettingCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(divisionId)
        out.writeString(divisionName)
        out.writeInt(if(isEnabled) 1 else 0)
    }

    class DisplayDivisionSettingCreator() : Parcelable.Creator<DisplayDivisionSetting> {
        /**
         * Reads fields back in write order. readString()!! throws if the name came through as
         * null, and any nonzero int counts as enabled.
         */
        override fun createFromParcel(parcel: Parcel): DisplayDivisionSetting {
            return DisplayDivisionSetting(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DisplayDivisionSetting?> {
            return arrayOfNulls(size)
        }
    }

}
