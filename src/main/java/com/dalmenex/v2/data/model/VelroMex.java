/*
 * Record with an integer id, key, name, number and integer type, filled by Gson from JSON, through
 * setters, or by the four-argument constructor. It passes as a Parcelable in the order id, key,
 * name, number, type.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VelroMex implements Parcelable
{
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("number")
    private String number;

    @Expose
    @SerializedName("type")
    private int type;

    public VelroMex() {
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this creator to rebuild records and arrays from a Parcel.
     */
    public static final Parcelable.Creator<VelroMex> CREATOR = new Parcelable.Creator<VelroMex>() {
        @Override
        public VelroMex createFromParcel(Parcel pc) {
            return new VelroMex(pc);
        }

        @Override
        public VelroMex[] newArray(int size)
        {
            return new VelroMex[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Id 1, key "k", name "n", number "2" and type 0 give VelroMex{id=1, key='k', name='n',
        // number='2', type=0}.
        return "VelroMex{" +
                "id=" + id +
                ", key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The constructor that reads a Parcel must read id, key, name, number and type in this
        // same order.
        dest.writeInt(id);
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeInt(type);
    }

    /**
     * Sets everything except id, which stays 0 until setId is called.
     */
    public VelroMex(String key, String name, String number, int type) {
        this.key = key;
        this.name = name;
        this.number = number;
        this.type = type;
    }

    protected VelroMex(Parcel copy)
    {
        // The id comes first, matching the first value writeToParcel writes.
        this.id = copy.readInt();
        this.key = copy.readString();
        this.name = copy.readString();
        this.number = copy.readString();
        // The type is read back exactly as written.
        this.type = copy.readInt();
    }
}
