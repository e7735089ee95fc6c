/*
 * Extends the error body with the contactId that the server returns, and parcels that id after the
 * inherited fields.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactResultResponse extends BaseErrorResponse implements Parcelable {

    /**
     * Stays 0 when the JSON has no contactId.
     */
    @Expose
    @SerializedName("contactId")
    private long contactId;

    public ContactResultResponse() {
    }

    public long getContactId() {
        return contactId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the five base fields. The constructor reads it after super(in), from the
        // same spot.
        dest.writeLong(contactId);
    }

    protected ContactResultResponse(Parcel in) {
        super(in);
        this.contactId = in.readLong();
    }

    public static final Parcelable.Creator<ContactResultResponse> CREATOR = new Parcelable.Creator<ContactResultResponse>() {
        @Override
        public ContactResultResponse createFromParcel(Parcel source) {
            return new ContactResultResponse(source);
        }

        @Override
        public ContactResultResponse[] newArray(int size) {
            return new ContactResultResponse[size];
        }
    };
}
