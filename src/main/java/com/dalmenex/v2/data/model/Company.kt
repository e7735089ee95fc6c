/*
 * Models a company entry read by Gson from the annotated JSON keys and passed between Android
 * components as a Parcelable. A Parcel is read by position, so writeToParcel and
 * CREATOR.createFromParcel must handle the same six fields in the same order and types.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Company(
    @Expose
    @SerializedName("lbcCode")
    val lbcCode: String = "",
    @Expose
    @SerializedName("companyName")
    val companyName: String = "",
    @Expose
    @SerializedName("registeredCount")
    val registeredBizcardCount: Int = 0,
    @Expose
    @SerializedName("visibleCount")
    val visibleBizcardCount: Int = 0,
    @Expose
    @SerializedName("visibleBizcardCountOcr")
    private val visibleBizcardCountOcr: Int = 0,
    @Expose
    @SerializedName("lastExchanged")
    val lastExchanged: Long = 0L,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The private OCR count is written too, so it survives the parcel round trip even though
     * nothing outside the class can read it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(lbcCode)
        writeString(companyName)
        writeInt(registeredBizcardCount)
        writeInt(visibleBizcardCount)
        writeInt(visibleBizcardCountOcr)
        writeLong(lastExchanged)
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        /**
         * readString()!! throws if a null string comes back, so the two leading strings must be
         * non-null when written.
         */
        override fun createFromParcel(parcel: Parcel) = Company(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<Company?> = arrayOfNulls(size)
    }
}
