/*
 * Holds a display setting read by Gson from JSON: a display type string plus a list of division
 * settings, and makes it Parcelable. writeToParcel writes the type, then the list size, then each
 * setting, and the nested creator reads them back in that same order, so both sides must change
 * together.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.DisplayDivisionSetting
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DefaultDisplaySettingResponse(
    @Expose
    @SerializedName("dispType")
    val displayType : String,
    @Expose
    @SerializedName("dispDivisionSettings")
    val displayDivisionSettings : List<DisplayDivisionSetting>
) : Parcelable
{
    override fun writeToParcel(out : Parcel, flags : Int) {
        out.writeString(displayType)
        // The size prefix tells createFromParcel how many settings to read back; an empty list
        // writes 0 and reads back as an empty list.
        out.writeInt(displayDivisionSettings.size)
        displayDivisionSettings.forEach {
            it.writeToParcel(out, flags)
        }
    }
    override fun describeContents() : Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DefaultDisplaySettingResponse> = DefaultDisplaySettingResponseCreator()
    }
    class DefaultDisplaySettingResponseCreator : Parcelable.Creator<DefaultDisplaySettingResponse> {
        override fun createFromParcel(parcel : Parcel) : DefaultDisplaySettingResponse {
            // The !! throws if the parcel holds a null string here, which writeToParcel never
            // writes because displayType is non-null.
            val tmpDisplayType = parcel.readString()!!
            val tmpDisplayDivisionSettings = mutableListOf<DisplayDivisionSetting>()
            repeat(parcel.readInt()) {
                tmpDisplayDivisionSettings.add(DisplayDivisionSetting.CREATOR.createFromParcel(parcel))
            }
            return DefaultDisplaySettingResponse(tmpDisplayType, tmpDisplayDivisionSettings)
        }
        override fun newArray(size : Int) : Array<DefaultDisplaySettingResponse?> {
            return arrayOfNulls<DefaultDisplaySettingResponse?>(size)
        }
    }
}
