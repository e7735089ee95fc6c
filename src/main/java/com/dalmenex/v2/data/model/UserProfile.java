/*
 * User contact details, made up of email, phone, title and department, plus an active flag. Every
 * field is set through its own setter, and the profile is passed as a Parcelable. The Parcel
 * layout is the four strings in that order, then the flag as one byte.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProfile implements Parcelable
{
    private String email;
    private String phone;
    private String title;
    private String department;
    private boolean active;

    /**
     * Every string starts null and the flag starts false until set.
     */
    public UserProfile() {
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartment() {
        return department;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this creator to rebuild profiles and profile arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel pc) {
            return new UserProfile(pc);
        }

        @Override
        public UserProfile[] newArray(int size)
        {
            return new UserProfile[size];
        }
    };

    public boolean isActive() {
        return active;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(title);
        dest.writeString(department);
        // The flag is written as 1 or 0; the Parcel constructor treats any nonzero byte as true.
        dest.writeByte((byte) (active ? 1 : 0));
    }

    /**
     * Reads email, phone, title, department and then the flag, the same order writeToParcel uses;
     * a mismatch would put each value into the wrong field.
     */
    protected UserProfile(Parcel copy)
    {
        this.email = copy.readString();
        this.phone = copy.readString();
        this.title = copy.readString();
        this.department = copy.readString();
        this.active = copy.readByte() != 0;
    }
}
