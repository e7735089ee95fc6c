/*
 * Holds five transfer-related number strings read by Gson: the transfer on, transfer off, hold,
 * park hold and dial-define numbers. It also carries them through an Android Parcel. Each field
 * starts as an empty string. CREATOR rebuilds an instance through the public Parcel constructor,
 * which reads the fields in the order writeToParcel writes them.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DalsaTecTransferSettingsResponse implements Parcelable {
    /**
     * The empty-string default survives when the JSON omits the key, because Gson runs the no-arg
     * constructor first. A key sent as null still sets the field to null.
     */
    @Expose
    @SerializedName("transferOnNum")
    private String transferOnNum = "";

    @Expose
    @SerializedName("transferOffNum")
    private String transferOffNum = "";

    @Expose
    @SerializedName("holdNum")
    private String holdNum = "";

    @Expose
    @SerializedName("parkHoldNum")
    private String parkHoldNum = "";

    @Expose
    @SerializedName("dialDefineNum")
    private String dialDefineNum = "";

    public DalsaTecTransferSettingsResponse() {
    }

    public String getDialDefineNum() {
        return dialDefineNum;
    }

    public String getParkHoldNum() {
        return parkHoldNum;
    }

    public String getTransferOffNum() {
        return transferOffNum;
    }

    public String getTransferOnNum() {
        return transferOnNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DalsaTecTransferSettingsResponse{" +
                "transferOnNum='" + transferOnNum + '\'' +
                ", transferOffNum='" + transferOffNum + '\'' +
                ", holdNum='" + holdNum + '\'' +
                ", parkHoldNum='" + parkHoldNum + '\'' +
                ", dialDefineNum='" + dialDefineNum + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor's reads. All five values are strings, so a
        // mismatch would swap values rather than fail.
        dest.writeString(this.transferOnNum);
        dest.writeString(this.transferOffNum);
        dest.writeString(this.holdNum);
        dest.writeString(this.parkHoldNum);
        dest.writeString(this.dialDefineNum);
    }

    /**
     * Overwrites every default with the parcel's values, so a null written by writeToParcel comes
     * back as null, not as an empty string.
     */
    public DalsaTecTransferSettingsResponse(Parcel in) {
        this.transferOnNum = in.readString();
        this.transferOffNum = in.readString();
        this.holdNum = in.readString();
        this.parkHoldNum = in.readString();
        this.dialDefineNum = in.readString();
    }

    public static final Parcelable.Creator<DalsaTecTransferSettingsResponse> CREATOR = new Parcelable.Creator<DalsaTecTransferSettingsResponse>() {
        @Override
        public DalsaTecTransferSettingsResponse createFromParcel(Parcel source) {
            return new DalsaTecTransferSettingsResponse(source);
        }

        @Override
        public DalsaTecTransferSettingsResponse[] newArray(int size) {
            return new DalsaTecTransferSettingsResponse[size];
        }
    };
}
