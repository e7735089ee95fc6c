/*
 * Models one user-defined column as an id, a title and a value, filled from JSON by SerializedName
 * key and parceled as a Parcelable. The id is not nullable, so it is written as a bare long with
 * no presence flag, followed by the title and the value.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomColumn(
    @Expose @SerializedName("personalInfoCustomColId") val personalInfoCustomColId : Long,
    @Expose @SerializedName("customColumnTitle") val customColumnTitle: String,
    @Expose @SerializedName("customColumnValue") val customColumnValue: String
) : Parcelable {
    /**
     * Read-only alias of customColumnValue with an explicit JVM getter name; it has no backing
     * field, so it is neither parceled nor stored separately.
     */
    @get:JvmName("getCustomColumnValueText")
    val customColumnValueText: String get() = customColumnValue

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(personalInfoCustomColId)
        parcel.writeString(customColumnTitle)
        parcel.writeString(customColumnValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomColumn> = object : Parcelable.Creator<CustomColumn> {
            override fun createFromParcel(parcel: Parcel): CustomColumn {
                return CustomColumn(
                    personalInfoCustomColId = parcel.readLong(),
                    customColumnTitle = parcel.readString()!!,
                    customColumnValue = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CustomColumn?> = arrayOfNulls(size)
        }
    }
}
