/*
 * Carries a reaction code and an image URL, parcelled as an int and then a string, and maps the
 * code to a StampType by ordinal position.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.enums.StampType

data class ThanksReaction(
    @Expose
    @SerializedName("code")
    private val code: Int,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String,
) : Parcelable {
    /**
     * Indexes StampType.values() by the raw code, so a code of 0 gives the first declared
     * constant, and a negative or too-large code throws ArrayIndexOutOfBoundsException.
     */
    fun getReaction(): StampType = StampType.values()[code]
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(code)
        writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<ThanksReaction> {
        override fun createFromParcel(parcel: Parcel) = ThanksReaction(
            parcel.readInt(),
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ThanksReaction?> = arrayOfNulls(size)
    }
}
