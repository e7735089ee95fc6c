package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

data class TenantTag(
    @field:a_2 @field:c_2("tagName") val tagName: String,
    @field:a_2 @field:c_2("normalizedTagName") val normalizedTagName: String,
    @field:a_2 @field:c_2("usageCount") val usageCount: Int
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Fields are written in declaration order; createFromParcel must read them in that same order,
     * so any field change has to touch both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagName)
        parcel.writeString(normalizedTagName)
        parcel.writeInt(usageCount)
    }

    override fun toString(): String =
        "TenantTag(tagName=$tagName, normalizedTagName=$normalizedTagName, usageCount=$usageCount)"

    companion object CREATOR : Parcelable.Creator<TenantTag> {
        /**
         * Reads back in write order. A null string in the parcel fails at !! with a
         * NullPointerException instead of producing a tag.
         */
        override fun createFromParcel(parcel: Parcel): TenantTag = TenantTag(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<TenantTag?> = arrayOfNulls(size)
    }
}
