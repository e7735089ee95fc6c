/*
 * Represents a named tag with an optional id and an optional count, filled from JSON by
 * SerializedName key and parceled as a Parcelable. Both nullable fields use a 0/1 presence flag,
 * so the layout is flag, id if present, name, flag, count if present.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tag(
    @Expose @SerializedName("personalInfoTagId") val personalInfoTagId: Long? = null,
    @Expose @SerializedName("tagName") val tagName: String,
    @Expose @SerializedName("totalCount") val totalCount: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by 0 (missing) or 1 (present)
        if (personalInfoTagId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(personalInfoTagId)
        }
        parcel.writeString(tagName)
        if (totalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, Tag(null, "kotlin", 5) writes 0, "kotlin", 1, 5, and a null count
            // writes only a trailing 0.
            parcel.writeInt(totalCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                // Each flag is read before its value, in the same sequence as the writes; reading
                // the count flag before the name would misalign every later field.
                return Tag(
                    personalInfoTagId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    tagName = parcel.readString()!!,
                    totalCount = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
