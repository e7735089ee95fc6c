/*
 * Describes a registered user with a nullable id and string fields, and flattens it into an
 * Android Parcel and back. The CREATOR must read values in exactly the order writeToParcel writes
 * them.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisteredUser(@SerializedName("userId") @Expose val userId: Int? = null, @SerializedName("fullname") @Expose val fullname: String? = "", @SerializedName("divisionName1") @Expose val divisionName1: String? = "", @SerializedName("divisionName2") @Expose val divisionName2: String? = "", @SerializedName("position") @Expose val position: String? = "", @SerializedName("imageUrl") @Expose val imageUrl: String? = ""): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nullable user id
        if (userId == null) {
            // For example, a userId of 42 writes 1 and then 42, while null writes only 0, so the
            // reader consumes either one or two ints.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userId)
        }
        out.writeString(fullname)
        out.writeString(divisionName1)
        out.writeString(divisionName2)
        out.writeString(position)
        out.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisteredUser> {
            override fun createFromParcel(parcel: Parcel): RegisteredUser {
                // Named arguments are evaluated in the order written, so the flag is read before
                // the id and the strings follow. Strings read as null stay null rather than taking
                // the empty-string defaults.
                return RegisteredUser(
                    userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    fullname = parcel.readString(),
                    divisionName1 = parcel.readString(),
                    divisionName2 = parcel.readString(),
                    position = parcel.readString(),
                    imageUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RegisteredUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
