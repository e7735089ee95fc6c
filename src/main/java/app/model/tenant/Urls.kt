package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

data class Urls(
    @field:a_2 @field:c_2("url1") val url1: String,
    @field:a_2 @field:c_2("url1Title") val url1Title: String,
    @field:a_2 @field:c_2("url2") val url2: String,
    @field:a_2 @field:c_2("url2Title") val url2Title: String,
    @field:a_2 @field:c_2("url3") val url3: String,
    @field:a_2 @field:c_2("url3Title") val url3Title: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Six strings in declaration order, each url before its title. createFromParcel reads
     * positionally, so adding or moving a field means changing both sides.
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
         * A null for any of the six strings fails at !! with a NullPointerException rather than
         * yielding a partial Urls.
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
