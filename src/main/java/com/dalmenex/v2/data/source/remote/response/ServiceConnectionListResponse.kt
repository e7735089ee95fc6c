/*
 * Wraps the ServiceConnection list that Gson reads from the "data" key, exposed here as
 * serviceConnectionList, and moves it through an Android Parcel. There is no trailing flag: the
 * parcel holds only the list size, followed by each connection in order.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.ServiceConnection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceConnectionListResponse(
    @Expose @SerializedName("data") val serviceConnectionList: List<ServiceConnection>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the size first lets createFromParcel presize its ArrayList and know when to stop
        // reading; an empty list writes only 0.
        parcel.writeInt(serviceConnectionList.size)
        for (item in serviceConnectionList) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceConnectionListResponse> {
        override fun createFromParcel(parcel: Parcel): ServiceConnectionListResponse {
            val size = parcel.readInt()
            val serviceConnectionList = ArrayList<ServiceConnection>(size)
            for (index in 0 until size) {
                serviceConnectionList.add(ServiceConnection.CREATOR.createFromParcel(parcel))
            }
            return ServiceConnectionListResponse(serviceConnectionList)
        }

        override fun newArray(size: Int): Array<ServiceConnectionListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
