/*
 * Gson-mapped page of information entries with a flag for further pages. It is parcelled as a
 * size-prefixed list of InformationModel followed by the flag. CREATOR reads it back in that same
 * order.
 */
package information.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InformationResponse(
    @Expose
    @SerializedName("data")
    val data: List<InformationModel>,

    @Expose
    @SerializedName("hasMore")
    val hasMore: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The size prefix tells createFromParcel how many models to read. Two entries are
            // written as 2, model, model, then the hasMore int.
            writeInt(data.size)
            data.forEach { it.writeToParcel(this, flags) }
            writeInt(if (hasMore) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationResponse> {
        override fun createFromParcel(source: Parcel): InformationResponse {
            // Reads exactly size models, each consuming its own fields, including the nested
            // Important.
            val data = source.readInt().let { size ->
                ArrayList<InformationModel>(size).apply {
                    repeat(size) {
                        add(InformationModel.createFromParcel(source))
                    }
                }
            }
            // Must be read after the list, because it was written last.
            val isHasMore = source.readInt() != 0

            return InformationResponse(
                data,
                isHasMore
            )
        }

        override fun newArray(size: Int): Array<InformationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
