/*
 * Gson-mapped pair of an int value and an icon URL that also travels through a Parcel. It is
 * written as an int, then a string, and CREATOR reads them back in the same order.
 */
package information.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Important(
    @Expose
    @SerializedName("value")
    val value: Int,

    @Expose
    @SerializedName("iconUrl")
    val iconUrl: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(value)
            writeString(iconUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Important> {
        override fun createFromParcel(source: Parcel): Important {
            // A null string in the parcel makes the !! throw a NullPointerException.
            return Important(source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<Important?> {
            return arrayOfNulls(size)
        }
    }
}
