/*
 * Adds a Contact list, read from the contacts key, to the paging fields of PagedResponse, and
 * carries both through an Android Parcel.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.Contact;

import java.util.List;

public class PaContactListResponse extends PagedResponse implements Parcelable {

    @Expose
    @SerializedName("contacts")
    private List<Contact> paContactList;

    public PaContactListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Contact> getPaContactList() {
        return paContactList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Super goes first. The Parcel constructor calls super(in) and only then reads the list,
        // so both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.paContactList);
    }

    protected PaContactListResponse(Parcel in) {
        super(in);
        // Entries are rebuilt by Contact.CREATOR, and a list written as null returns as null.
        this.paContactList = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<PaContactListResponse> CREATOR = new Parcelable.Creator<PaContactListResponse>() {
        @Override
        public PaContactListResponse createFromParcel(Parcel source) {
            return new PaContactListResponse(source);
        }

        @Override
        public PaContactListResponse[] newArray(int size) {
            return new PaContactListResponse[size];
        }
    };
}
