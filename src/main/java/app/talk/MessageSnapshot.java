/*
 * Extends Contact2 with four string fields: an extension number, an account string, an image path
 * and a MIME type. These travel both as JSON through Gson and as a Parcelable. The parent writes
 * and reads its part of the parcel first, and this class then appends its four strings. The Parcel
 * constructor must therefore call super(in) before reading its own fields, in the same order they
 * were written.
 */
package app.talk;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenex.v2.data.model.Contact2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageSnapshot extends Contact2 implements Parcelable {

    @Expose
    @SerializedName("dalsaTecExtensionNum")
    private String dalsaTecExtensionNum;

    @Expose
    @SerializedName("zoomAccount")
    private String zoomAccount;

    @Expose
    @SerializedName("imagePath")
    private String imagePath;

    @Expose
    @SerializedName("mimeType")
    private String mimeType;

    public MessageSnapshot() {
    }

    @Override
    public int describeContents() {
        // Defers to Contact2 so that any content flags the parent reports are kept.
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dalsaTecExtensionNum);
        dest.writeString(this.zoomAccount);
        dest.writeString(this.imagePath);
        dest.writeString(this.mimeType);
    }

    protected MessageSnapshot(Parcel in) {
        // Must run first, because the parent's fields sit ahead of these four strings in the
        // parcel.
        super(in);
        this.dalsaTecExtensionNum = in.readString();
        this.zoomAccount = in.readString();
        this.imagePath = in.readString();
        this.mimeType = in.readString();
    }

    public static final Creator<MessageSnapshot> CREATOR = new Creator<MessageSnapshot>() {
        @Override
        public MessageSnapshot createFromParcel(Parcel source) {
            return new MessageSnapshot(source);
        }

        @Override
        public MessageSnapshot[] newArray(int size) {
            return new MessageSnapshot[size];
        }
    };

}
