/*
 * Gson and Parcel form of the user settings flag and its string list. A parcel holds the available
 * byte, then the entry list. The protected constructor reads them back in that same order, and
 * CREATOR unparcels through it.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The userSettings block of UserInfo: whether user settings are available, and their entries.
 */
public class UserSettings implements Parcelable {

    @Expose
    @SerializedName("available")
    private boolean available;

    @Expose
    @SerializedName("entries")
    private List<String> entries = new ArrayList<>();

    public UserSettings() {
    }

    protected UserSettings(Parcel in) {
        // A nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        available = in.readByte() != 0;
        entries = in.createStringArrayList();
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Never null: a missing list reads as empty.
     */
    public List<String> getEntries() {
        // The empty list for null is a new one on each call, so adding to it leaves entries
        // unchanged.
        return entries == null ? new ArrayList<>() : entries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (available ? 1 : 0));
        // Goes through getEntries, so a null list is written as empty, and the read back gets an
        // empty list rather than null.
        dest.writeStringList(getEntries());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel in) {
            return new UserSettings(in);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };
}
