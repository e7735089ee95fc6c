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

public class ContactPagingResponse extends PagedResponse implements Parcelable {

    @Expose
    @SerializedName("contacts")
    private List<Contact> contactList;

    public ContactPagingResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Contact> getContactList() {
        return contactList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The paging fields go first. The Parcel constructor calls super(in) before it reads the
        // list, so it finds them at the same position.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.contactList);
    }

    protected ContactPagingResponse(Parcel in) {
        super(in);
        // Entries are rebuilt with Contact.CREATOR, and a list written as null returns as null.
        this.contactList = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<ContactPagingResponse> CREATOR = new Parcelable.Creator<ContactPagingResponse>() {
        @Override
        public ContactPagingResponse createFromParcel(Parcel source) {
            return new ContactPagingResponse(source);
        }

        @Override
        public ContactPagingResponse[] newArray(int size) {
            return new ContactPagingResponse[size];
        }
    };
}
