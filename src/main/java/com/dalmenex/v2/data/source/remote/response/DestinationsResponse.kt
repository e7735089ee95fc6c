/*
 * Wraps the destinations returned by the server: a current destination ID, a fixed list and a
 * custom list, read by Gson and flattened to a Parcel. The parcel layout is the ID, then the fixed
 * list's size and items, then the custom list's size and items. DestinationsResponseCreator reads
 * the same sequence, and because a Parcel has no field names, any mismatch shifts every later
 * read.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.Destination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DestinationsResponse(
    @Expose
    @SerializedName("currentDestId")
    val currentDestId : Int,
    @Expose
    @SerializedName("fixedDestinations")
    val fixedDestinations : List<Destination>,
    @Expose
    @SerializedName("customDestinations")
    val customDestinations : List<Destination>
) : Parcelable
{
    override fun writeToParcel(out : Parcel, flags : Int) {
        out.writeInt(currentDestId)
        // Each list gets its own size prefix so the reader knows where the fixed items end and the
        // custom items begin; for example, sizes 2 and 1 give the ID, 2, two destinations, 1, then
        // one destination.
        out.writeInt(fixedDestinations.size)
        fixedDestinations.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(customDestinations.size)
        customDestinations.forEach {
            it.writeToParcel(out, flags)
        }
    }
    override fun describeContents() : Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DestinationsResponse> = DestinationsResponseCreator()
    }
    class DestinationsResponseCreator : Parcelable.Creator<DestinationsResponse> {
        override fun createFromParcel(parcel : Parcel) : DestinationsResponse {
            val tmpCurrentDestId = parcel.readInt()
            val tmpFixedDestinations = mutableListOf<Destination>()
            repeat(parcel.readInt()) {
                tmpFixedDestinations.add(Destination.CREATOR.createFromParcel(parcel))
            }
            val tmpCustomDestinations = mutableListOf<Destination>()
            // This count is read only after every fixed destination has been consumed, so it lines
            // up with the second size written above.
            repeat(parcel.readInt()) {
                tmpCustomDestinations.add(Destination.CREATOR.createFromParcel(parcel))
            }
            return DestinationsResponse(tmpCurrentDestId, tmpFixedDestinations, tmpCustomDestinations)
        }
        override fun newArray(size : Int) : Array<DestinationsResponse?> {
            return arrayOfNulls<DestinationsResponse?>(size)
        }
    }
}
