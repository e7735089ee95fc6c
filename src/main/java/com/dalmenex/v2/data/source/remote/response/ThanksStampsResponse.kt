/*
 * Wraps the list of thanks stamps from the JSON "stamps" field and lets it travel in a Parcel. The
 * list is written as a size followed by each stamp's own writeToParcel output, and the creator
 * rebuilds it by calling ThanksStamp.CREATOR that many times.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.ThanksStamp
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksStampsResponse(
    @Expose
    @SerializedName("stamps")
    val stamps : List<ThanksStamp>
) : Parcelable
{
    override fun writeToParcel(out : Parcel, flags : Int) {
        out.writeInt(stamps.size)
        stamps.forEach {
            it.writeToParcel(out, flags)
        }
    }
    override fun describeContents() : Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ThanksStampsResponse> = ThanksStampsResponseCreator()
    }
    class ThanksStampsResponseCreator : Parcelable.Creator<ThanksStampsResponse> {
        override fun createFromParcel(parcel : Parcel) : ThanksStampsResponse {
            val tmpStamps = mutableListOf<ThanksStamp>()
            // Reading consumes the parcel in sequence, so each stamp must read exactly the values
            // its writeToParcel wrote, or every later stamp is misread.
            repeat(parcel.readInt()) {
                tmpStamps.add(ThanksStamp.CREATOR.createFromParcel(parcel))
            }
            return ThanksStampsResponse(tmpStamps)
        }
        override fun newArray(size : Int) : Array<ThanksStampsResponse?> {
            return arrayOfNulls<ThanksStampsResponse?>(size)
        }
    }
}
