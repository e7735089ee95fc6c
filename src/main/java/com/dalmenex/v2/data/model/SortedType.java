/*
 * Type name paired with an integer sort score, read from the JSON keys "type" and "sortscore" and
 * passed as a Parcelable. The only constructor reads a Parcel.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SortedType implements Parcelable {
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The JSON key is all lowercase, unlike the field name.
     */
    @SerializedName("sortscore")
    @Expose
    private int sortScore;

    /**
     * Reads the type, then the score, matching the order in writeToParcel.
     */
    protected SortedType(Parcel in) {
        type = in.readString();
        sortScore = in.readInt();
    }

    public int getSortScore() {
        return sortScore;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(sortScore);
    }

    /**
     * Android calls this creator to rebuild entries and arrays from a Parcel.
     */
    public static final Creator<SortedType> CREATOR = new Creator<SortedType>() {
        @Override
        public SortedType createFromParcel(Parcel in) {
            return new SortedType(in);
        }

        @Override
        public SortedType[] newArray(int size) {
            return new SortedType[size];
        }
    };
}
