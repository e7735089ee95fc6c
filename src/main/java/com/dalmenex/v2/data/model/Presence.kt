/*
 * Holds a presence entry's type, status and title strings plus a position index, and moves them
 * through Android Parcels. writeToParcel emits the three strings and then the index, and the
 * Parcel constructor reads them back in that same order, so any new field must be added to both at
 * the same position. The nested annotation classes only carry companion getters that return string
 * resource ids from R.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalmenex.v2.R

class Presence : Parcelable {

    @SerializedName("presenceType") @Expose
    var presenceType: String? = null

    @SerializedName("presenceStatus") @Expose
    var presenceStatus: String? = null

    @SerializedName("presenceTitle") @Expose
    private var presenceTitle: String? = null

    /**
     * Every constructor starts this at -1, and the Parcel constructor then replaces it with the
     * stored value.
     */
    var index = -1

    @Retention(AnnotationRetention.RUNTIME)
    annotation class PresenceTypeResources {
        companion object {
            val typeRes1: Int
                get() = R.string.profile_presence_type_value_1
            val typeRes2: Int
                get() = R.string.profile_presence_type_value_2
            val typeRes3: Int
                get() = R.string.profile_presence_type_value_3
            val typeRes4: Int
                get() = R.string.profile_presence_type_value_4
            val typeRes5: Int
                get() = R.string.profile_presence_type_value_5
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class PresenceFieldResources {
        companion object {
            val labelRes1: Int
                get() = R.string.profile_presence_field_label_1
            val labelRes2: Int
                get() = R.string.profile_presence_field_label_2
            val labelRes3: Int
                get() = R.string.profile_presence_field_label_3
            val labelRes4: Int
                get() = R.string.profile_presence_field_label_4
            val labelRes5: Int
                get() = R.string.profile_presence_field_label_5
            val labelRes6: Int
                get() = R.string.profile_presence_field_label_6
        }
    }

    constructor() {
        index = -1
    }

    /**
     * Copies the one given string into type, status and title alike, and leaves index at -1.
     */
    constructor(data: String) {
        index = -1
        presenceType = data
        presenceStatus = data
        presenceTitle = data
    }

    /**
     * Delegates to the no-arg constructor first, then reads the fields in writeToParcel's order:
     * type, status, title, index.
     */
    constructor(parcel: Parcel) : this() {
        presenceType = parcel.readString()
        presenceStatus = parcel.readString()
        presenceTitle = parcel.readString()
        index = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(presenceType)
        dest.writeString(presenceStatus)
        dest.writeString(presenceTitle)
        dest.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Presence> = PresenceCreator()
    }

    /**
     * Rebuilds each instance through the Parcel constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    class PresenceCreator : Parcelable.Creator<Presence> {
        override fun createFromParcel(parcel: Parcel): Presence {
            return Presence(parcel)
        }

        override fun newArray(size: Int): Array<Presence?> {
            return arrayOfNulls(size)
        }
    }
}
