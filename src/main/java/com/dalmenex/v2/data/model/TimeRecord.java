/*
 * Holds three long time values, for creation, last change and expiry, each set through its own
 * setter. The values pass as a Parcelable in that order, and the Parcel constructor reads them
 * back in the same order.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeRecord implements Parcelable
{
    /**
     * Plain fields with no Gson annotations; all three start at 0.
     */
    private long createdTime;
    private long modifiedTime;
    private long expiredTime;

    public TimeRecord() {
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public long getModifiedTime() { return modifiedTime; }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setModifiedTime(long modifiedTime) { this.modifiedTime = modifiedTime; }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written in the order created, modified, expired.
        dest.writeLong(createdTime);
        dest.writeLong(modifiedTime);
        dest.writeLong(expiredTime);
    }

    /**
     * Reads the three longs in the order writeToParcel writes them; swapping any two would swap
     * those times.
     */
    protected TimeRecord(Parcel copy)
    {
        this.createdTime = copy.readLong();
        this.modifiedTime = copy.readLong();
        this.expiredTime = copy.readLong();
    }

    /**
     * Android calls this creator to rebuild records and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TimeRecord> CREATOR = new Parcelable.Creator<TimeRecord>() {
        @Override
        public TimeRecord createFromParcel(Parcel pc) {
            return new TimeRecord(pc);
        }

        @Override
        public TimeRecord[] newArray(int size)
        {
            return new TimeRecord[size];
        }
    };
}
