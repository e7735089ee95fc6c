/*
 * Pairs a non-null service settings id with a non-null service name. It copies both to an Android
 * Parcel in that order and reads them back the same way.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceConnection(
    @SerializedName("tenantPaapiServiceSettingsId") @Expose val tenantPaApiServiceSettingsId: String,
    @SerializedName("serviceName") @Expose val serviceName: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tenantPaApiServiceSettingsId)
        out.writeString(serviceName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceConnection> {
            override fun createFromParcel(parcel: Parcel): ServiceConnection {
                // Reads the two strings in the order they were written, and each !! throws if its
                // slot holds a null string.
                return ServiceConnection(tenantPaApiServiceSettingsId = parcel.readString()!!, serviceName = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ServiceConnection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
