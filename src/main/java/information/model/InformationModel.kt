/*
 * Gson-mapped information entry that can be passed through a Parcel. writeToParcel and CREATOR
 * must keep the same field order, including the nested Important written inline.
 */
package information.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InformationModel(
    @Expose
    @SerializedName("informationId")
    val informationId: Long,

    @Expose
    @SerializedName("title")
    val title: String,

    @Expose
    @SerializedName("memo")
    val memo: String,

    @Expose
    @SerializedName("important")
    val important: Important,

    @Expose
    @SerializedName("startDateTime")
    val startDateTime: String,

    @Expose
    @SerializedName("read")
    val read: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(informationId)
            writeString(title)
            writeString(memo)
            // The Important fields are written in place with no marker or length. They must be
            // read back at exactly this position by Important.createFromParcel.
            important.writeToParcel(dest, flags)
            writeString(startDateTime)
            // The Boolean is stored as 1 or 0. On reading, any nonzero int becomes true.
            writeInt(if (read) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationModel> {
        override fun createFromParcel(source: Parcel): InformationModel {
            // Named arguments evaluate in source order, so this list must match the write order
            // exactly. Each readString()!! throws if a null was written.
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
