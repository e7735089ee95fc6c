/*
 * Gson-mapped read-status response holding one Boolean. It is parcelled as a single int and
 * restored by CREATOR.
 */
package information.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InformationReadResponse(
    @Expose
    @SerializedName("allReadStatus")
    val allReadStatus: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // true is written as 1 and false as 0. createFromParcel treats any nonzero value as
            // true.
            writeInt(if (allReadStatus) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationReadResponse> {
        override fun createFromParcel(source: Parcel): InformationReadResponse {
            return InformationReadResponse(
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InformationReadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
