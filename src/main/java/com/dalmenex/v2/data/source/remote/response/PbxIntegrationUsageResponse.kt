/*
 * Holds the status string that Gson takes from the "pbxApiUserOauth2Status" key and exposes as
 * status, parcelled as a single string.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * PBX連携利用通知API
 * @property status ステータス
 */
data class PbxIntegrationUsageResponse(
    @Expose
    @SerializedName("pbxApiUserOauth2Status") val status: String
) : Parcelable {
    /**
     * The !! throws if the parcel carries a null string at this position; this single read matches
     * the single write in writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PbxIntegrationUsageResponse> {
        override fun createFromParcel(parcel: Parcel): PbxIntegrationUsageResponse {
            return PbxIntegrationUsageResponse(parcel)
        }

        override fun newArray(size: Int): Array<PbxIntegrationUsageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
