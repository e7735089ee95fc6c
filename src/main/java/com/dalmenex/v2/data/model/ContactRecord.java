/*
 * Contact entry that Gson fills from JSON under the listed key names and that passes between
 * Android components as a Parcelable. Fields are read through getters only and are set by Gson or
 * by the Parcel constructor, which CREATOR calls. getRegisteredDate trims registeredAt to the text
 * before its first space.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactRecord implements Parcelable
{
    /**
     * The Expose annotations take effect only when Gson is built to require them; the
     * SerializedName values set the JSON keys.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("fullname")
    private String fullname;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("contactType")
    private int contactType;

    @Expose
    @SerializedName("registeredUserId")
    private long registeredUserId;

    @Expose
    @SerializedName("registeredUserFullname")
    private String registeredUserFullname;

    @Expose
    @SerializedName("registeredAt")
    private String registeredAt;

    @Expose
    @SerializedName("registeredUserDivision")
    private String registeredUserDivision;

    @Expose
    @SerializedName("registeredUserIsHidden")
    private boolean registeredUserIsHidden;

    /**
     * Used where fields are filled by reflection; every field stays at its default.
     */
    public ContactRecord() {
    }

    public int getContactType() {
        return contactType;
    }

    public String getFullname() {
        return fullname;
    }

    public long getId() {
        return id;
    }

    /**
     * The check needs the first space to come after index 0; "A B" gives "A", while " A" or a
     * value with no space is returned unchanged.
     */
    public String getRegisteredDate() {
        if (registeredAt.indexOf(" ") > 0) {
            String parts[] = registeredAt.split(" ");
            // Splitting on single spaces makes the first part the text before the first space, so
            // "A B C" gives "A".
            return parts[0];
        }
        return registeredAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRegisteredAt() {
        return registeredAt;
    }

    public String getRegisteredUserDivision() {
        return registeredUserDivision;
    }

    public String getRegisteredUserFullname() {
        return registeredUserFullname;
    }

    public long getRegisteredUserId() {
        return registeredUserId;
    }

    public boolean isRegisteredUserHidden() {
        return registeredUserIsHidden;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Parcel order: id, fullname, companyName, contactType, registeredUserId, registeredUserFullname,
        // registeredAt, registeredUserDivision, then the hidden flag as a byte. The Parcel
        // constructor reads in the same order.
        dest.writeLong(id);
        dest.writeString(fullname);
        dest.writeString(companyName);
        dest.writeInt(contactType);
        dest.writeLong(registeredUserId);
        dest.writeString(registeredUserFullname);
        dest.writeString(registeredAt);
        dest.writeString(registeredUserDivision);
        dest.writeByte((byte) (registeredUserIsHidden ? 1 : 0));
    }

    /**
     * Must read in the same order writeToParcel writes; a mismatch shifts every later field into
     * the wrong slot.
     */
    protected ContactRecord(Parcel copy)
    {
        this.id = copy.readLong();
        this.fullname = copy.readString();
        this.companyName = copy.readString();
        this.contactType = copy.readInt();
        this.registeredUserId = copy.readLong();
        this.registeredUserFullname = copy.readString();
        this.registeredAt = copy.readString();
        this.registeredUserDivision = copy.readString();

        // Any nonzero byte reads back as true, matching the 1 or 0 written for the flag.
        this.registeredUserIsHidden = copy.readByte() != 0;
    }

    /**
     * Android calls this creator to rebuild records and arrays of records from a Parcel.
     */
    public static final Parcelable.Creator<ContactRecord> CREATOR = new Parcelable.Creator<ContactRecord>() {
        @Override
        public ContactRecord createFromParcel(Parcel pc) {
            return new ContactRecord(pc);
        }

        @Override
        public ContactRecord[] newArray(int size)
        {
            return new ContactRecord[size];
        }
    };
}
