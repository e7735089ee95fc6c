/*
 * Holds one contact record that Gson decodes from JSON and that Android components pass to each
 * other as a Parcelable. Gson maps each JSON key named in @SerializedName onto the matching
 * constructor property. writeToParcel and DownloadContactCreator.createFromParcel flatten and
 * rebuild the same sixteen values in one fixed order. That order is all that ties the two sides
 * together, so a field added, removed or moved in one must change the same way in the other, or
 * every later read takes the wrong bytes.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadContact(
    @field:Expose
    @field:SerializedName("contactId")
    val contactId: Long = 0L,
    @field:Expose
    @field:SerializedName("companyName")
    val companyName: String? = null,
    @field:Expose
    @field:SerializedName("departmentName")
    val departmentName: List<String>? = null,
    @field:Expose
    @field:SerializedName("position")
    val position: String? = null,
    @field:Expose
    @field:SerializedName("name")
    val name: String? = null,
    @field:Expose
    @field:SerializedName("nameKana")
    val nameKana: String? = null,
    @field:Expose
    @field:SerializedName("extensionNumber")
    val extensionNumber: String? = null,
    @field:Expose
    @field:SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @field:Expose
    @field:SerializedName("companyMobileNumber")
    val companyMobileNumber: String? = null,
    @field:Expose
    @field:SerializedName("personalMobileNumber")
    val personalMobileNumber: String? = null,
    @field:Expose
    @field:SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @field:Expose
    @field:SerializedName("faxNumber")
    val faxNumber: String? = null,
    @field:Expose
    @field:SerializedName("email1")
    val email1: String? = null,
    @field:Expose
    @field:SerializedName("email2")
    val email2: String? = null,
    @field:Expose
    @field:SerializedName("dalsaTecExtensionNumber")
    val dalsaTecExtensionNumber: String? = null,

    @field:SerializedName("addressList")
    val addressList: List<String>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadContact> = DownloadContactCreator()
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(contactId)
        out.writeString(companyName)
        // writeStringList writes a length of -1 for a null list, and createStringArrayList reads
        // that back as null, so null department and address lists survive the round trip.
        out.writeStringList(departmentName)
        out.writeString(position)
        out.writeString(name)
        out.writeString(nameKana)
        out.writeString(extensionNumber)
        out.writeString(phoneNumber)
        out.writeString(companyMobileNumber)
        out.writeString(personalMobileNumber)
        out.writeString(mobileNumber)
        out.writeString(faxNumber)
        out.writeString(email1)
        out.writeString(email2)
        out.writeString(dalsaTecExtensionNumber)
        out.writeStringList(addressList)
    }

    class DownloadContactCreator : Parcelable.Creator<DownloadContact> {
        override fun createFromParcel(parcel: Parcel): DownloadContact {
            return DownloadContact(
                contactId = parcel.readLong(),
                companyName = parcel.readString(),
                departmentName = parcel.createStringArrayList(),
                position = parcel.readString(),
                name = parcel.readString(),
                nameKana = parcel.readString(),
                extensionNumber = parcel.readString(),
                phoneNumber = parcel.readString(),
                companyMobileNumber = parcel.readString(),
                personalMobileNumber = parcel.readString(),
                mobileNumber = parcel.readString(),
                faxNumber = parcel.readString(),
                email1 = parcel.readString(),
                email2 = parcel.readString(),
                dalsaTecExtensionNumber = parcel.readString(),
                addressList = parcel.createStringArrayList()
            )
        }

        /**
         * Android calls this when it needs a typed array of contacts, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<DownloadContact?> {
            return arrayOfNulls(size)
        }
    }
}
