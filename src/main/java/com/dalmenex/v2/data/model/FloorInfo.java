package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable floor entry with a type and a floor name.
 */
public class FloorInfo implements Parcelable {
    @t6.a_2
    @t6.c_2("type")
    private String type;

    @t6.a_2
    @t6.c_2("floorName")
    private String floorName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order must match the Parcel constructor: type, then floorName.
        dest.writeString(type);
        dest.writeString(floorName);
    }

    protected FloorInfo(Parcel copy)
    {
        this.type = copy.readString();
        this.floorName = copy.readString();
    }

    /**
     * Leaves both fields null.
     */
    public FloorInfo(){}

    public String getFloorName() {
        return floorName;
    }

    public String getType() {
        return type;
    }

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
