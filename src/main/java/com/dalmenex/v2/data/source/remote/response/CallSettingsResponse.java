/*
 * Maps a call-settings response, a directCall flag plus a list of CallSetting items, on top of the
 * paging fields in PagedResponse. It is also Parcelable, so it can be rebuilt from a Parcel
 * through CREATOR.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenex.v2.data.model.CallSetting;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallSettingsResponse extends PagedResponse implements Parcelable {
    @Expose
    @SerializedName("directCall")
    private boolean directCall;
    @Expose
    @SerializedName("spCallSettings")
    private List<CallSetting> spCallSettings;

    public CallSettingsResponse() {}

    public boolean isDirectCall() {
        return directCall;
    }

    public List<CallSetting> getSpCallSettings() {
        return spCallSettings;
    }

    // parcel impl

    protected CallSettingsResponse(Parcel in) {
        // Reads must follow the order in writeToParcel: the superclass fields first, then one byte
        // for the flag, then the typed list. Any mismatch shifts every later read.
        super(in);
        this.directCall = in.readByte() != 0;
        this.spCallSettings = in.createTypedArrayList(CallSetting.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag travels as a single byte, 1 for true and 0 for false. The reading constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (this.directCall ? 1 : 0));
        dest.writeTypedList(this.spCallSettings);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<CallSettingsResponse> CREATOR = new Creator<CallSettingsResponse>() {
        @Override
        public CallSettingsResponse createFromParcel(Parcel in) {
            return new CallSettingsResponse(in);
        }

        @Override
        public CallSettingsResponse[] newArray(int size) {
            return new CallSettingsResponse[size];
        }
    };
}
