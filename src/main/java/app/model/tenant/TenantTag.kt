/*
 * Models a tag as a display name, a normalized name and a usage count. It can be read from JSON
 * through Gson annotations and passed between Android components as a Parcelable.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TenantTag(
    @field:Expose @field:SerializedName("tagName") val tagName: String,
    @field:Expose @field:SerializedName("normalizedTagName") val normalizedTagName: String,
    @field:Expose @field:SerializedName("usageCount") val usageCount: Int
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes name, normalized name, then count. createFromParcel reads in this same order, so the
     * two must change together.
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
         * The `!!` means a null string in the parcel throws instead of producing a tag with a null
         * name.
         */
        override fun createFromParcel(parcel: Parcel): TenantTag = TenantTag(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<TenantTag?> = arrayOfNulls(size)
    }
}
