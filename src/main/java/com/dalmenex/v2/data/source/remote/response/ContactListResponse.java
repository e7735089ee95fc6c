/*
 * Holds a list of DeviceDetails that Gson reads from the contacts key, and lets it pass through an
 * Android Parcel.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.DeviceDetails;

import java.util.List;

public class ContactListResponse implements Parcelable {
    @Expose
    @SerializedName("contacts")
    private List<DeviceDetails> contacts;

    public ContactListResponse() {
    }

    public List<DeviceDetails> getContacts() {
        return contacts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the list. A null list goes out as a marker that createTypedArrayList turns
        // back into null.
        dest.writeTypedList(this.contacts);
    }

    /**
     * Rebuilds each entry with DeviceDetails.CREATOR, so the items in the parcel must be
     * DeviceDetails written through writeTypedList.
     */
    protected ContactListResponse(Parcel in) {
        this.contacts = in.createTypedArrayList(DeviceDetails.CREATOR);
    }

    public static final Parcelable.Creator<ContactListResponse> CREATOR = new Parcelable.Creator<ContactListResponse>() {
        @Override
        public ContactListResponse createFromParcel(Parcel source) {
            return new ContactListResponse(source);
        }

        @Override
        public ContactListResponse[] newArray(int size) {
            return new ContactListResponse[size];
        }
    };
}
