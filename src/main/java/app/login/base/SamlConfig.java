/*
 * Holds an on/off flag plus authorization and redirect addresses, read from the JSON keys enabled,
 * authUrl and redirectUrl. It parcels them for passing between Android components. OidcConfig
 * extends it and appends its own fields to the same Parcel layout.
 */
package app.login.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SamlConfig implements Parcelable {

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * The field names end in Uri while the JSON keys end in Url. SerializedName is what maps them,
     * so a field can be renamed without changing the JSON.
     */
    @Expose
    @SerializedName("authUrl")
    private String authUri;

    @Expose
    @SerializedName("redirectUrl")
    private String redirectUri;

    public SamlConfig() {
    }

    public String getAuthUri() {
        return authUri;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is one byte for the flag followed by the two nullable strings. A subclass
        // reads and writes its own data after these, so this order must not change.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.authUri);
        dest.writeString(this.redirectUri);
    }

    /**
     * Sets only the flag, and both address strings stay null.
     */
    public SamlConfig(boolean enabled) {
        this.enabled = enabled;
    }

    protected SamlConfig(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.authUri = in.readString();
        this.redirectUri = in.readString();
    }

    public static final Parcelable.Creator<SamlConfig> CREATOR = new Parcelable.Creator<SamlConfig>() {
        @Override
        public SamlConfig createFromParcel(Parcel source) {
            return new SamlConfig(source);
        }

        @Override
        public SamlConfig[] newArray(int size) {
            return new SamlConfig[size];
        }
    };
}
