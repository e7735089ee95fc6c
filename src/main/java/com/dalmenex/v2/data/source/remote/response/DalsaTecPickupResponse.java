/*
 * Holds four pickup-related number strings read by Gson (pickup, pickup group, park answer and PBX
 * fixed pickup numbers) and copies them through an Android Parcel. writeToParcel and the protected
 * Parcel constructor handle the fields in one fixed order, and CREATOR calls that constructor. A
 * new field must therefore be added at the same place in both.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DalsaTecPickupResponse implements Parcelable {
    @Expose
    @SerializedName("pickupNum")
    private String pickupNum;

    @Expose
    @SerializedName("pickupGroupNum")
    private String pickupGroupNum;

    @Expose
    @SerializedName("parkAnswerNum")
    private String parkAnswerNum;

    @Expose
    @SerializedName("pbxFixedPickupNum")
    private String pbxFixedPickupNum;

    /**
     * Gson can use this no-arg constructor, and the fields start as null, so missing keys stay
     * null.
     */
    public DalsaTecPickupResponse() {
    }

    public String getParkAnswerNum() {
        return parkAnswerNum;
    }

    public String getPbxFixedPickupNum() {
        return pbxFixedPickupNum;
    }

    public String getPickupGroupNum() {
        return pickupGroupNum;
    }

    public String getPickupNum() {
        return pickupNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DalsaTecPickupResponse{" +
                "pickupNum='" + pickupNum + '\'' +
                ", pickupGroupNum='" + pickupGroupNum + '\'' +
                ", parkAnswerNum='" + parkAnswerNum + '\'' +
                ", pbxFixedPickupNum='" + pbxFixedPickupNum + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in declaration order, and a null string round-trips as null.
        dest.writeString(this.pickupNum);
        dest.writeString(this.pickupGroupNum);
        dest.writeString(this.parkAnswerNum);
        dest.writeString(this.pbxFixedPickupNum);
    }

    /**
     * Reads in exactly the order writeToParcel writes. All four values are strings, so swapping
     * two reads would silently swap the values.
     */
    protected DalsaTecPickupResponse(Parcel in) {
        this.pickupNum = in.readString();
        this.pickupGroupNum = in.readString();
        this.parkAnswerNum = in.readString();
        this.pbxFixedPickupNum = in.readString();
    }

    public static final Parcelable.Creator<DalsaTecPickupResponse> CREATOR = new Parcelable.Creator<DalsaTecPickupResponse>() {
        @Override
        public DalsaTecPickupResponse createFromParcel(Parcel source) {
            return new DalsaTecPickupResponse(source);
        }

        @Override
        public DalsaTecPickupResponse[] newArray(int size) {
            return new DalsaTecPickupResponse[size];
        }
    };
}
