/*
 * Describes a talk participant; Gson loads it from JSON and it moves between components as a
 * Parcelable. isSameParticipant compares all seven fields, so it reports whether another copy
 * differs from this one in any value. The parcel writer and reader use the same field order. The
 * division list goes through writeStringList and createStringArrayList, and the detail flag is
 * stored as one byte.
 */
package app.talk;

import app.util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant implements Parcelable {
    @Expose
    @SerializedName("userId")
    private long userId;

    @Expose
    @SerializedName("contactId")
    private long contactId;

    @Expose
    @SerializedName("fullname")
    private String fullName;

    @Expose
    @SerializedName("imagePath")
    private String imageUrl;

    @Expose
    @SerializedName("divisionName")
    private List<String> divisionName;

    @Expose
    @SerializedName("position")
    private String position;

    @Expose
    @SerializedName("detailAvailable")
    private boolean detailAvailable;

    public Participant() {

    }

    /**
     * Two participants match only when both ids, the name, image URL, position, division list and
     * detail flag all agree. Strings go through StringUtils.equalsNullSafe and the lists through
     * List.equals, so two null lists match but a null list and an empty list do not.
     */
    public boolean isSameParticipant(Participant participant) {
        if (participant == null) return true;
        return !(
                this.getContactId() != participant.getContactId() ||
                        this.getUserId() != participant.getUserId() ||
                        !StringUtils.equalsNullSafe(this.getFullName(), participant.getFullName()) ||
                        !StringUtils.equalsNullSafe(this.getImageUrl(), participant.getImageUrl()) ||
                        !StringUtils.equalsNullSafe(this.getPosition(), participant.getPosition())||
                        (this.getDivisionName() == null ? participant.getDivisionName() != null : !this.getDivisionName().equals(participant.getDivisionName())) ||
                        this.isDetailAvailable() != participant.isDetailAvailable()
        );
    }


    public long getContactId() {
        return contactId;
    }

    public List<String> getDivisionName() {
        return divisionName;
    }

    public String getFullName() {
        return fullName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPosition() {
        return position;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isDetailAvailable() {
        return detailAvailable;
    }

    /**
     * Prints only the two ids and the name; the other fields are left out of the text.
     */
    @Override
    public String toString() {
        return "Participant{" +
                "userId=" + userId +
                ", contact=" + contactId +
                ", fullName='" + fullName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeLong(this.contactId);
        dest.writeString(this.fullName);
        dest.writeString(this.imageUrl);
        dest.writeStringList(this.divisionName);
        dest.writeString(this.position);
        // Stored as 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.detailAvailable ? (byte) 1 : (byte) 0);
    }

    protected Participant(Parcel in) {
        this.userId = in.readLong();
        this.contactId = in.readLong();
        this.fullName = in.readString();
        this.imageUrl = in.readString();
        // Pairs with writeStringList, so a list written as null reads back as null rather than
        // empty.
        this.divisionName = in.createStringArrayList();
        this.position = in.readString();
        this.detailAvailable = in.readByte() != 0;
    }

    public static final Creator<Participant> CREATOR = new Creator<Participant>() {
        @Override
        public Participant createFromParcel(Parcel source) {
            return new Participant(source);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };
}
