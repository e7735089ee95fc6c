/*
 * Holds one rejected input field, read by Gson, with its message, field name, object name and
 * rejected value. It implements Parcelable so it can be passed in an Android Bundle or Intent, and
 * CREATOR rebuilds instances from a Parcel.
 */
package app.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldError implements Parcelable {
    /**
     * Restores a no-argument constructor, which declaring the Parcel constructor would otherwise
     * remove from the class.
     */
    public FieldError() {

    }

    @Expose
    @SerializedName("defaultMessage")
    private String defaultMessage;

    @Expose
    @SerializedName("field")
    private String field;

    @Expose
    @SerializedName("objectName")
    private String objectName;

    @Expose
    @SerializedName("rejectedValue")
    private String rejectedValue;

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public String getField() {
        return field;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultMessage);
        dest.writeString(this.field);
        dest.writeString(this.objectName);
        dest.writeString(this.rejectedValue);
    }

    /**
     * Reads the strings in the order writeToParcel writes them; reordering either side would swap
     * field values.
     */
    protected FieldError(Parcel in) {
        this.defaultMessage = in.readString();
        this.field = in.readString();
        this.objectName = in.readString();
        this.rejectedValue = in.readString();
    }

    public static final Parcelable.Creator<FieldError> CREATOR = new Parcelable.Creator<FieldError>() {
        public FieldError createFromParcel(Parcel source) {
            return new FieldError(source);
        }

        public FieldError[] newArray(int size) {
            return new FieldError[size];
        }
    };
}
