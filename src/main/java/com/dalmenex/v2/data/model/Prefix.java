/*
 * Prefix entry with an id, name, number and active flag, filled by Gson from JSON or through
 * setters, and passed as a Parcelable. The Parcel layout is id, name, number, then the flag as a
 * byte, and the Parcel constructor reads it back in that order.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prefix implements Parcelable
{
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("number")
    private String number;

    @Expose
    @SerializedName("isActive")
    private boolean isActive;

    public Prefix() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isActive() {
        return isActive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this creator to rebuild prefixes and prefix arrays from a Parcel.
     */
    public static final Parcelable.Creator<Prefix> CREATOR = new Parcelable.Creator<Prefix>() {
        @Override
        public Prefix createFromParcel(Parcel pc) {
            return new Prefix(pc);
        }

        @Override
        public Prefix[] newArray(int size)
        {
            return new Prefix[size];
        }
    };

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Id 3, name "A", number "1" and inactive give Prefix{id=3, name='A', number='1',
        // isActive=false}.
        return "Prefix{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", isActive=" + isActive +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(number);
        // The flag is written as 1 or 0; the Parcel constructor treats any nonzero byte as true.
        dest.writeByte(isActive ? (byte)1 : (byte)0);
    }

    /**
     * Reads in the order writeToParcel writes; changing one side alone misreads every later field.
     */
    protected Prefix(Parcel copy)
    {
        id = copy.readInt();
        name = copy.readString();
        number = copy.readString();
        isActive = copy.readByte() != 0;
    }
}
