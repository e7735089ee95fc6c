/*
 * Holds a user's id, the name in three forms, an account id and an image path. Gson reads these
 * from JSON, and the object moves between components as a Parcelable. writeToParcel writes the six
 * fields in declaration order and the Parcel constructor reads them back in that same order. A
 * field added to one must be added at the same position in the other, or every later value shifts.
 */
package app.talk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {
    @Expose
    @SerializedName("userId")
    private long userId;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    /**
     * Kept through JSON and parcel round trips even though no getter here reads it or
     * fullNameAlphabet.
     */
    @Expose
    @SerializedName("fullNameKana")
    private String fullNameKana;

    @Expose
    @SerializedName("fullNameAlphabet")
    private String fullNameAlphabet;

    @Expose
    @SerializedName("accountId")
    private String accountId;

    @Expose
    @SerializedName("imagePath")
    private String imagePath;

    public UserInfo() {

    }

    public String getFullName() {
        return fullName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long comes first, and the five strings follow in declaration order; the constructor
        // below mirrors this exactly.
        dest.writeLong(this.userId);
        dest.writeString(this.fullName);
        dest.writeString(this.fullNameKana);
        dest.writeString(this.fullNameAlphabet);
        dest.writeString(this.accountId);
        dest.writeString(this.imagePath);
    }

    protected UserInfo(Parcel in) {
        this.userId = in.readLong();
        this.fullName = in.readString();
        this.fullNameKana = in.readString();
        this.fullNameAlphabet = in.readString();
        this.accountId = in.readString();
        this.imagePath = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
