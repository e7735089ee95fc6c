/*
 * Holds one dated short-history entry, filled from JSON through the SerializedName keys and sent
 * between Android components as a Parcelable. The parcel layout is a presence flag, the id only
 * when the flag is 1, the date and then the text. CREATOR reads it back in exactly that order.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BriefHistory(
    @Expose @SerializedName("personalInfoBriefHistoryId") val personalInfoBriefHistoryId: Long? = null,
    @Expose @SerializedName("briefHistoryDate") val briefHistoryDate: String,
    @Expose @SerializedName("briefHistoryText") val briefHistoryText: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing id, 1 a present one
        if (personalInfoBriefHistoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(personalInfoBriefHistoryId)
        }
        parcel.writeString(briefHistoryDate)
        parcel.writeString(briefHistoryText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BriefHistory> = object : Parcelable.Creator<BriefHistory> {
            override fun createFromParcel(parcel: Parcel): BriefHistory {
                // A flag of 0 gives a null id without reading a long. If the write order changed,
                // every later read would shift and the strings would come back wrong.
                return BriefHistory(
                    personalInfoBriefHistoryId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    briefHistoryDate = parcel.readString()!!,
                    briefHistoryText = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BriefHistory?> = arrayOfNulls(size)
        }
    }
}
