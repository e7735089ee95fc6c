/*
 * Extends the SAML settings with state and nonce strings read from JSON. It writes those two
 * strings into a Parcel after the inherited fields, so one Parcel holds both levels.
 */
package app.login.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OidcConfig extends SamlConfig implements Parcelable {

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("nonce")
    private String nonce;

    public OidcConfig() {
    }

    public String getNonce() {
        return nonce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent fields (flag, auth address, redirect address) are written first and state and
        // nonce after them. The Parcel constructor calls super(in) before reading its own two
        // strings, which keeps both sides aligned.
        super.writeToParcel(dest, flags);
        dest.writeString(this.state);
        dest.writeString(this.nonce);
    }

    /**
     * Sets only the inherited flag, so state, nonce and both addresses stay null.
     */
    public OidcConfig(boolean enabled) {
        super(enabled);
    }

    protected OidcConfig(Parcel in) {
        super(in);
        this.state = in.readString();
        this.nonce = in.readString();
    }

    public static final Parcelable.Creator<OidcConfig> CREATOR = new Parcelable.Creator<OidcConfig>() {
        @Override
        public OidcConfig createFromParcel(Parcel source) {
            return new OidcConfig(source);
        }

        @Override
        public OidcConfig[] newArray(int size) {
            return new OidcConfig[size];
        }
    };
}
