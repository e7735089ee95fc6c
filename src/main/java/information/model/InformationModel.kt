package information.model

import android.os.Parcel
import android.os.Parcelable
import t6.a_2
import t6.c_2

data class InformationModel(
    @a_2
    @c_2("informationId")
    val informationId: Long,

    @a_2
    @c_2("title")
    val title: String,

    @a_2
    @c_2("memo")
    val memo: String,

    @a_2
    @c_2("important")
    val important: Important,

    @a_2
    @c_2("startDateTime")
    val startDateTime: String,

    @a_2
    @c_2("read")
    val read: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(informationId)
            writeString(title)
            writeString(memo)
            // The nested Important is written inline, so createFromParcel must read it with
            // Important.createFromParcel at this same position.
            important.writeToParcel(dest, flags)
            writeString(startDateTime)
            // Stored as an Int, 1 or 0. The reader treats any non-zero value as true.
            writeInt(if (read) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationModel> {
        override fun createFromParcel(source: Parcel): InformationModel {
            // Named arguments are still evaluated in the order written, and that order must match
            // writeToParcel.
            return InformationModel(
                informationId = source.readLong(),
                title = source.readString()!!,
                memo = source.readString()!!,
                important = Important.createFromParcel(source),
                startDateTime = source.readString()!!,
                read = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InformationModel?> {
            return arrayOfNulls(size)
        }
    }
}
