package information.model

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

data class Important(
    @a_2
    @c_2("value")
    val value: Int,

    @a_2
    @c_2("iconUrl")
    val iconUrl: String
) : Parcelable {

    /**
     * Parcel data carries no field names, so this write order must match the read order in
     * createFromParcel.
     */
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
            // A null string read here throws instead of building an Important.
            return Important(source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<Important?> {
            return arrayOfNulls(size)
        }
    }
}
