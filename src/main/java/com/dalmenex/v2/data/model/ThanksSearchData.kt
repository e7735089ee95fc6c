/*
 * Carries one search result for a user, with identity fields and a list of ThanksDivisionData,
 * through Gson and Parcel. writeToParcel emits the scalar fields, then a count, then each
 * division's own encoding. SearchDataCreator reads them back in the same order and rebuilds the
 * list.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksSearchData(
    @Expose
    @SerializedName("userId")
    val userId: Long,
    @Expose
    @SerializedName("contactId")
    val contactId: Long,
    @Expose
    @SerializedName("accountId")
    val accountId: String,
    @Expose
    @SerializedName("fullname")
    val fullname: String,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String,
    @Expose
    @SerializedName("divisions")
    val divisions: List<ThanksDivisionData>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.userId)
        out.writeLong(this.contactId)
        out.writeString(this.accountId)
        out.writeString(this.fullname)
        out.writeString(this.imageUrl)
        // The count prefix tells the reader how many divisions follow, so an empty list writes
        // only 0.
        out.writeInt(this.divisions.size)
        for (division in this.divisions) {
            division.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThanksSearchData>
        init {
            CREATOR = SearchDataCreator()
        }
    }

    class SearchDataCreator: Parcelable.Creator<ThanksSearchData> {
        override fun createFromParcel(source: Parcel): ThanksSearchData {
            val userId = source.readLong()
            val contactId = source.readLong()
            // Non-null assertions throw if the parcel holds a null string, because these
            // properties are non-null.
            val accountId = source.readString()!!
            val fullname = source.readString()!!
            val imageUrl = source.readString()!!
            val divisionLenth = source.readInt()
            val divisions = mutableListOf<ThanksDivisionData>()
            (0 until divisionLenth).forEach { _ ->
                val division = ThanksDivisionData.CREATOR.createFromParcel(source)
                divisions.add(division)
            }

            return ThanksSearchData(userId, contactId, accountId, fullname, imageUrl, divisions)
        }

        override fun newArray(size: Int): Array<ThanksSearchData?> {
            return arrayOfNulls(size)
        }

    }
}
