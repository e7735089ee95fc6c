/*
 * Holds a voicemail's display name and an Android URL taken from the JSON key urlAndroid, and
 * passes both through a Parcel as two strings.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Voicemail(
    @Expose @SerializedName("displayName") val displayName: String,
    @Expose @SerializedName("urlAndroid") val url: String
) : Parcelable {

    // CREATOR is necessary to write and retrieve Parcelable properly
    companion object CREATOR : Parcelable.Creator<Voicemail> {
        override fun createFromParcel(parcel: Parcel): Voicemail {
            // Reads displayName then url, the order writeToParcel uses; if either string is null
            // in the Parcel, !! throws.
            return Voicemail(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Voicemail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(url)
    }
}
