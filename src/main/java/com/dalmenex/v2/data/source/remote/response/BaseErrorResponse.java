/*
 * Carries the error body that Gson fills from the server's JSON: a result flag, a reason, field
 * errors, an error code and a message. The fields are protected so that subclasses share them. The
 * same five fields are copied through an Android Parcel. writeToParcel and the Parcel constructor
 * must handle them in one order, and subclasses that extend the parcel write and read their own
 * fields after these.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.api.FieldError;

import java.util.List;

public class BaseErrorResponse implements Parcelable {
    @Expose
    @SerializedName("result")
    protected boolean result;

    @Expose
    @SerializedName("reason")
    protected String reason;

    @Expose
    @SerializedName("errors")
    protected List<FieldError> errors;

    @Expose
    @SerializedName("errorCode")
    protected String errorCode;

    @Expose
    @SerializedName("message")
    protected String message;

    public BaseErrorResponse() {
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The text ApiException shows for a server error (its reason).
     */
    public void setErrorMessage(String message) {
        this.reason = message;
    }

    public List<FieldError> getErrors() {
        return errors;
    }

    public boolean getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BaseResponseErrorServer{" +
                "result=" + result +
                ", reason='" + reason + '\'' +
                ", errors=" + errors +
                ", errorCode='" + errorCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0, and the reader maps any nonzero byte back to
        // true.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeString(this.reason);
        // A null list is written as a marker, and createTypedArrayList turns it back into null
        // rather than an empty list.
        dest.writeTypedList(this.errors);
        dest.writeString(this.errorCode);
        dest.writeString(this.message);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Moving a line on either side shifts every
     * later field.
     */
    protected BaseErrorResponse(Parcel in) {
        this.result = in.readByte() != 0;
        this.reason = in.readString();
        this.errors = in.createTypedArrayList(FieldError.CREATOR);
        this.errorCode = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<BaseErrorResponse> CREATOR = new Parcelable.Creator<BaseErrorResponse>() {
        @Override
        public BaseErrorResponse createFromParcel(Parcel source) {
            return new BaseErrorResponse(source);
        }

        @Override
        public BaseErrorResponse[] newArray(int size) {
            return new BaseErrorResponse[size];
        }
    };
}
