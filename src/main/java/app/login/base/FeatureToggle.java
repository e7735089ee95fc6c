/*
 * Wraps one boolean, read from the JSON key enabled, and carries it through an Android Parcel as a
 * single byte.
 */
package app.login.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureToggle implements Parcelable {

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    public FeatureToggle() {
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
        // The flag is written as 1 for true and 0 for false. The Parcel constructor treats any
        // non-zero byte as true, so both sides must keep this one-byte layout.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected FeatureToggle(Parcel in) {
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FeatureToggle> CREATOR = new Parcelable.Creator<FeatureToggle>() {
        @Override
        public FeatureToggle createFromParcel(Parcel source) {
            return new FeatureToggle(source);
        }

        @Override
        public FeatureToggle[] newArray(int size) {
            return new FeatureToggle[size];
        }
    };
}
