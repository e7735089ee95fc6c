/*
 * Enumerates three item types that travel through a `Parcel` by constant name. `writeToParcel`
 * writes the name, and `CREATOR` restores the constant with `valueOf`.
 */
package app.history.sheet

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

enum class ItemType(
    val value: String
) : Parcelable {
    SKILL("SKILL"),
    TOOL_TECHNOLOGY("TOOL_TECHNOLOGY"),
    QUALIFICATION("QUALIFICATION");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    class ParcelCreator : Creator<ItemType> {
        override fun createFromParcel(source: Parcel): ItemType
            = ItemType.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<ItemType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Creator<ItemType> = ParcelCreator()
    }
}
