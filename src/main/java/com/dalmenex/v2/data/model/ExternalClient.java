/*
 * Describes an external client app entry from JSON: a name, an account id, URI schemes for two
 * platforms and an icon. createViewIntent builds an Intent that opens the account through the
 * Android scheme. Gson fills the fields through the annotated names, and parcels carry all five
 * strings in the same order in writeToParcel and the protected constructor.
 */
package com.dalmenex.v2.data.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalClient implements Parcelable {

    @Expose
    @SerializedName("clientName")
    private String clientName;

    @Expose
    @SerializedName("accountId")
    private String accountId;

    @Expose
    @SerializedName("androidUriScheme")
    private String androidUriScheme;

    @Expose
    @SerializedName("iosUriScheme")
    private String iosUriScheme;

    @Expose
    @SerializedName("icon")
    private String icon;

    protected ExternalClient(Parcel in) {
        clientName = in.readString();
        accountId = in.readString();
        androidUriScheme = in.readString();
        iosUriScheme = in.readString();
        icon = in.readString();
    }

    /**
     * Builds the URI by plain concatenation of androidUriScheme and accountId with nothing added
     * between them, so the scheme string must already end with any separator it needs; for
     * example, "tel:" and "100" give tel:100. The ACTION_VIEW intent goes to whatever app handles
     * that URI.
     */
    public Intent createViewIntent(){
        Uri number = Uri.parse(androidUriScheme + accountId);
        return new Intent(Intent.ACTION_VIEW, number);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAndroidUriScheme() {
        return androidUriScheme;
    }

    public String getClientName() {
        return clientName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientName);
        dest.writeString(accountId);
        dest.writeString(androidUriScheme);
        dest.writeString(iosUriScheme);
        dest.writeString(icon);
    }

    public static final Creator<ExternalClient> CREATOR = new Creator<ExternalClient>() {
        @Override
        public ExternalClient createFromParcel(Parcel in) {
            return new ExternalClient(in);
        }

        @Override
        public ExternalClient[] newArray(int size) {
            return new ExternalClient[size];
        }
    };
}
