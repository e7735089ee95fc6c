/*
 * Holds one page of a registered-user search: the user list plus size, page and next values, all
 * nullable, with Kotlin defaults of an empty list, null, null and false. Parcelling writes each of
 * the four fields as a 0/1 presence flag followed, only when present, by its value; for the list
 * the value is a count and then each RegisteredUser in turn. The constructor reads the same flags
 * in the same field order, so adding or reordering a field must change both sides together.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalmenex.v2.data.model.RegisteredUser

data class RegisteredUserSearchResponse(
    @Expose
    @SerializedName("registeredUsers")
    val registeredUsers: List<RegisteredUser>? = emptyList(),
    @Expose
    @SerializedName("size")
    val size: Int? = null,
    @Expose
    @SerializedName("page")
    val page: Int? = null,
    @Expose
    @SerializedName("next")
    val next: Boolean? = false
) : Parcelable {
    // Each nullable field is preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            List(parcel.readInt()) { RegisteredUser.CREATOR.createFromParcel(parcel) }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val registeredUsers = this.registeredUsers
        if (registeredUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(registeredUsers.size)
            for (user in registeredUsers) {
                user.writeToParcel(parcel, flags)
            }
        }
        // size and page each take two ints when set, e.g. page 3 writes 1 then 3, and one int when
        // null.
        val size = this.size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
        val page = this.page
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        // next needs its own flag because null and false must stay distinct; the value itself is
        // stored as 1 or 0.
        val next = this.next
        if (next == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (next) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisteredUserSearchResponse> {
        override fun createFromParcel(parcel: Parcel): RegisteredUserSearchResponse {
            return RegisteredUserSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<RegisteredUserSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
