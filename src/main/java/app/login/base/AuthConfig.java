/*
 * Holds the sign-in settings that Gson reads from the JSON keys normal, o365, saml, oidc and
 * bizDAccount. It passes the whole set between Android components as a Parcelable. Callers only
 * read it through getters, and instances come from Gson, the empty constructor or the Parcel
 * constructor.
 */
package app.login.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthConfig implements Parcelable {

    @Expose
    @SerializedName("normal")
    private FeatureToggle normal;

    @Expose
    @SerializedName("o365")
    private FeatureToggle o365;

    @Expose
    @SerializedName("saml")
    private SamlConfig saml;

    @Expose
    @SerializedName("oidc")
    private OidcConfig oidc;

    @Expose
    @SerializedName("bizDAccount")
    private FlagBaseView bizDAccount;


    public AuthConfig() {
    }

    public FlagBaseView getBizDAccount() {
        return bizDAccount;
    }

    public FeatureToggle getNormal() {
        return normal;
    }

    public FeatureToggle getO365() {
        return o365;
    }

    public OidcConfig getOidc() {
        return oidc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SamlConfig getSaml() {
        return saml;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five nested objects go out in a fixed order, and the Parcel constructor reads them
        // back in that same order. writeParcelable stores a null field as a null marker, so it
        // comes back as null. Reordering either side breaks the round trip.
        dest.writeParcelable(this.normal, flags);
        dest.writeParcelable(this.o365, flags);
        dest.writeParcelable(this.saml, flags);
        dest.writeParcelable(this.oidc, flags);
        dest.writeParcelable(this.bizDAccount, flags);
    }

    /**
     * Each read passes the class loader of the field's declared type, so the class name stored in
     * the Parcel can be resolved when the object is rebuilt.
     */
    protected AuthConfig(Parcel in) {
        this.normal = in.readParcelable(FeatureToggle.class.getClassLoader());
        this.o365 = in.readParcelable(FeatureToggle.class.getClassLoader());
        this.saml = in.readParcelable(SamlConfig.class.getClassLoader());
        this.oidc = in.readParcelable(OidcConfig.class.getClassLoader());
        this.bizDAccount = in.readParcelable(FlagBaseView.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<AuthConfig> CREATOR = new Parcelable.Creator<AuthConfig>() {
        @Override
        public AuthConfig createFromParcel(Parcel source) {
            return new AuthConfig(source);
        }

        @Override
        public AuthConfig[] newArray(int size) {
            return new AuthConfig[size];
        }
    };
}
