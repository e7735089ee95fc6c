/*
 * Floor entry with a type and a floor name, filled by Gson from JSON and passed as a Parcelable.
 * writeToParcel and the Parcel constructor both use the order type, then name.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloorInfo implements Parcelable {
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("floorName")
    private String floorName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(type);
        dest.writeString(floorName);
    }

    /**
     * Reads type, then name, the same order that writeToParcel writes them.
     */
    protected FloorInfo(Parcel copy)
    {
        this.type = copy.readString();
        this.floorName = copy.readString();
    }

    /**
     * Leaves both fields null until Gson or a Parcel fills them.
     */
    public FloorInfo(){}

    public String getFloorName() {
        return floorName;
    }

    public String getType() {
        return type;
    }

    /**
     * Android calls this creator to rebuild single floors and arrays from a Parcel.
     */
    public static final Parcelable.Creator<FloorInfo> CREATOR = new Parcelable.Creator<FloorInfo>() {
        @Override
        public FloorInfo createFromParcel(Parcel pc) {
            return new FloorInfo(pc);
        }

        @Override
        public FloorInfo[] newArray(int size)
        {
            return new FloorInfo[size];
        }
    };
}
