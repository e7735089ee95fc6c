/*
 * Holds three links, each paired with a title, as six non-null strings. Gson maps them from JSON,
 * and Parcelable moves them between Android components. The parcel holds the strings in a fixed
 * order that writeToParcel and createFromParcel share, and that order is the only thing tying each
 * value back to its field.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Urls(
    @field:Expose @field:SerializedName("url1") val url1: String,
    @field:Expose @field:SerializedName("url1Title") val url1Title: String,
    @field:Expose @field:SerializedName("url2") val url2: String,
    @field:Expose @field:SerializedName("url2Title") val url2Title: String,
    @field:Expose @field:SerializedName("url3") val url3: String,
    @field:Expose @field:SerializedName("url3Title") val url3Title: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The order is url1, url1Title, url2, url2Title, url3, url3Title. Swapping two writes here
     * without swapping the matching reads would silently put titles in URL fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url1)
        parcel.writeString(url1Title)
        parcel.writeString(url2)
        parcel.writeString(url2Title)
        parcel.writeString(url3)
        parcel.writeString(url3Title)
    }

    override fun toString(): String =
        "Urls(url1=$url1, url1Title=$url1Title, url2=$url2, url2Title=$url2Title, url3=$url3, url3Title=$url3Title)"

    companion object CREATOR : Parcelable.Creator<Urls> {
        /**
         * Each `!!` throws if the parcel holds a null string, so all six fields must be non-null
         * when written.
         */
        override fun createFromParcel(parcel: Parcel): Urls = Urls(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Urls?> = arrayOfNulls(size)
    }
}
