/*
 * Holds two settings for one kind of call line: a boolean flag and a prefix string. Gson fills
 * them through the annotated field names, and the object is passed between Android components as a
 * Parcelable, with CREATOR handing the parcel constructor to the platform.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallLineSettings implements Parcelable {

    @Expose
    @SerializedName("jaCountryCodeAvailable")
    private boolean jaCountryCodeAvailable;

    @Expose
    @SerializedName("prefixNum")
    private String prefixNum;

    public CallLineSettings() {
    }

    public boolean getJaCountryCodeAvailable() {
        return jaCountryCodeAvailable;
    }

    public String getPrefixNum() {
        return prefixNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CallLineSettings {" +
                "jaCountryCodeAvailable='" + jaCountryCodeAvailable + '\'' +
                "prefixNum='" + prefixNum + '\'' +
                "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.jaCountryCodeAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.prefixNum);
    }

    public CallLineSettings(boolean jaCountryCodeAvailable, String prefixNum) {
        this.jaCountryCodeAvailable = jaCountryCodeAvailable;
        this.prefixNum = prefixNum;
    }

    /**
     * Must read the byte first and then the string, exactly as writeToParcel writes them;
     * otherwise the string would be read from the flag byte's position.
     */
    protected CallLineSettings(Parcel in) {
        this.jaCountryCodeAvailable = in.readByte() != 0;
        this.prefixNum = in.readString();
    }

    public static final Creator<CallLineSettings> CREATOR = new Creator<CallLineSettings>() {
        @Override
        public CallLineSettings createFromParcel(Parcel source) {
            return new CallLineSettings(source);
        }

        @Override
        public CallLineSettings[] newArray(int size) {
            return new CallLineSettings[size];
        }
    };
}
