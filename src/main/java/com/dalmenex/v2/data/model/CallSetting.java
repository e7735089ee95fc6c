/*
 * Describes one call setting received as JSON: a numeric id, a label, a URL scheme, a
 * history-registration flag and two nested CallLineSettings, one for extension lines and one for
 * outside lines. Gson fills it through the annotated names, and it travels between Android
 * components as a Parcelable. Each nested CallLineSettings is written and read through its own
 * Parcelable code, and writeToParcel and the parcel constructor must list the six values in the
 * same order.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallSetting implements Parcelable {

    @Expose
    @SerializedName("callSettingId")
    private int callSettingId;

    @Expose
    @SerializedName("callSettingLabel")
    private String callSettingLabel;

    @Expose
    @SerializedName("urlScheme")
    private String urlScheme;

    /**
     * May be null when the JSON has no such object; the parcel round trip keeps a null as null,
     * because writeParcelable records the null and readParcelable returns it.
     */
    @Expose
    @SerializedName("extensionLineSettings")
    private CallLineSettings extensionLineSettings;

    @Expose
    @SerializedName("outsideLineSettings")
    private CallLineSettings outsideLineSettings;

    @Expose
    @SerializedName("callHistoryRegistrationEnabled")
    private boolean callHistoryRegistrationEnabled;

    public CallSetting() {
    }

    public boolean getCallHistoryRegistrationEnabled() {
        return callHistoryRegistrationEnabled;
    }

    public String getCallSettingLabel() {
        return callSettingLabel;
    }

    public CallLineSettings getExtensionLineSettings() {
        return extensionLineSettings;
    }

    public CallLineSettings getOutsideLineSettings() {
        return outsideLineSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setCallHistoryRegistrationEnabled(boolean callHistoryRegistrationEnabled) {
        this.callHistoryRegistrationEnabled = callHistoryRegistrationEnabled;
    }

    public void setCallSettingLabel(String callSettingLabel) {
        this.callSettingLabel = callSettingLabel;
    }

    public void setExtensionLineSettings(CallLineSettings extensionLineSettings) {
        this.extensionLineSettings = extensionLineSettings;
    }

    public void setOutsideLineSettings(CallLineSettings outsideLineSettings) {
        this.outsideLineSettings = outsideLineSettings;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    @Override
    public String toString() {
        return "CallSetting {" +
                "callSettingId='" + callSettingId + '\'' +
                "callSettingLabel='" + callSettingLabel + '\'' +
                "urlScheme='" + urlScheme + '\'' +
                "extensionLineSettings='" + extensionLineSettings + '\'' +
                "outsideLineSettings='" + outsideLineSettings + '\'' +
                "callHistoryRegistrationEnabled='" + callHistoryRegistrationEnabled + '\'' +
                "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.callSettingId);
        dest.writeString(this.callSettingLabel);
        dest.writeString(this.urlScheme);
        // Each nested settings object is written with its class name and its own writeToParcel,
        // and the same flags are passed down to it.
        dest.writeParcelable(this.extensionLineSettings, flags);
        dest.writeParcelable(this.outsideLineSettings, flags);
        // Written last as one byte, 1 or 0, to match the final read in the parcel constructor.
        dest.writeByte(this.callHistoryRegistrationEnabled ? (byte) 1 : (byte) 0);
    }

    protected CallSetting(Parcel in) {
        this.callSettingId = in.readInt();
        this.callSettingLabel = in.readString();
        this.urlScheme = in.readString();
        // The CallLineSettings class loader lets readParcelable find that class from the name
        // stored in the parcel. The extension settings are read before the outside settings
        // because they were written in that order.
        this.extensionLineSettings = in.readParcelable(CallLineSettings.class.getClassLoader());
        this.outsideLineSettings = in.readParcelable(CallLineSettings.class.getClassLoader());
        this.callHistoryRegistrationEnabled = in.readByte() != 0;
    }

    public static final Creator<CallSetting> CREATOR = new Creator<CallSetting>() {
        @Override
        public CallSetting createFromParcel(Parcel source) {
            return new CallSetting(source);
        }

        @Override
        public CallSetting[] newArray(int size) {
            return new CallSetting[size];
        }
    };
}
