/*
 * Wraps a list of TenantTag so the whole list can be read from JSON under "tags" and sent as a
 * single Parcelable. The parcel holds a count followed by that many tags, each in TenantTag's own
 * field layout.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TenantTags(
    @field:Expose @field:SerializedName("tags") val tags: List<TenantTag>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix is the only thing that tells createFromParcel how many tags follow. With
        // 3 tags, one int is followed by three (string, string, int) groups.
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun toString(): String = "TenantTags(tags=$tags)"

    companion object CREATOR : Parcelable.Creator<TenantTags> {
        /**
         * The tags are read straight from the same parcel with TenantTag.CREATOR, so this must
         * mirror writeToParcel exactly. Reading a different count would misalign every later read.
         */
        override fun createFromParcel(parcel: Parcel): TenantTags {
            val size = parcel.readInt()
            val list = ArrayList<TenantTag>(size)
            for (i in 0 until size) {
                list.add(TenantTag.CREATOR.createFromParcel(parcel))
            }
            return TenantTags(list)
        }

        override fun newArray(size: Int): Array<TenantTags?> = arrayOfNulls(size)
    }
}
