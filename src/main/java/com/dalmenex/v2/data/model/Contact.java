/*
 * Models a contact entry filled by Gson from JSON: directory details such as name, type, extension
 * numbers, image, labels, emails and account id; fields for call time, numbers, duration and
 * missed call; presence, voicemail and destination; and location data inherited from LocationInfo.
 * The fields checked, selected, hidden, visible, presenceCode and o365PresenceStatus carry no
 * @Expose and are set through setters. The object crosses Android component boundaries as a
 * Parcelable. writeToParcel first lets LocationInfo write its fields and then appends this class's
 * own, and the parcel constructor reads them back in the same sequence. clone produces a shallow
 * copy.
 */
package com.dalmenex.v2.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;

import java.util.Arrays;
import java.util.List;

/**
 * Extends LocationInfo so that the location fields, hasDeviceId and hasFloor are available on each
 * contact. Cloneable is declared here so that Object.clone, called in clone(), does not throw.
 */
public class Contact extends LocationInfo implements Parcelable, Cloneable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("fullname")
    private String fullname;

    @Expose
    @SerializedName("contactType")
    private int contactType;

    @Expose
    @SerializedName("registeredAt")
    private long registeredAt;

    @Expose
    @SerializedName("registeredUserName")
    private String registeredUserName;

    @Expose
    @SerializedName("folderName")
    private String folderName;

    @Expose
    @SerializedName("fmcExtensionNum")
    private String fmcExtensionNum;

    @Expose
    @SerializedName("extensionNum")
    private String extensionNum;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("label1")
    private String label1;

    @Expose
    @SerializedName("label2")
    private String label2;

    @Expose
    @SerializedName("label3")
    private String label3;

    /**
     * Parcelled as a typed list of Presence. A null list is written as null and is read back as
     * null by createTypedArrayList.
     */
    @Expose
    @SerializedName("presenceList")
    private List<Presence> presenceList;

    @Expose
    @SerializedName("calledAt")
    private String calledAt;

    @Expose
    @SerializedName("fromNum")
    private String fromNum;

    @Expose
    @SerializedName("toNum")
    private String toNum;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("extraInfo")
    private String extraInfo;

    @Expose
    @SerializedName("registerd")
    private boolean registerd;

    @Expose
    @SerializedName("missedCall")
    private String missedCall;

    @Expose
    @SerializedName("phoneNum")
    private String phoneNum;

    @Expose
    @SerializedName("email1")
    private String emailAddress1;

    @Expose
    @SerializedName("email2")
    private String emailAddress2;

    @Expose
    @SerializedName("accountId")
    private String accountId;

    @Expose
    @SerializedName("myself")
    private boolean myself;

    @Expose
    @SerializedName("bizAnpiAnswer")
    private String bizAnpiAnswer;

    @Expose
    @SerializedName("bizAnpiAnsweredAt")
    private String bizAnpiAnsweredAt;

    @Expose
    @SerializedName("voicemail")
    private Voicemail voicemail;

    @Expose
    @SerializedName("moreDivisionsCount")
    private int moreDivisionsCount;

    @Expose
    @SerializedName("destination")
    private Destination destination;

    private String o365PresenceStatus;
    private boolean checked;
    private boolean selected;
    /**
     * For objects built with the no-arg constructor, which Gson also uses, hidden starts false and
     * visible starts true. The parcel constructor overwrites both with the values that were
     * written.
     */
    private boolean hidden = false;
    private boolean visible = true;
    private int presenceCode;

    public Contact() {
        super();
    }

    public String getAccountId() {
        return accountId;
    }

    public String getBizAnpiAnswer() {
        return bizAnpiAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBizAnpiAnsweredAt() {
        return bizAnpiAnsweredAt;
    }

    public Voicemail getVoicemail() {
        return voicemail;
    }

    public String getCalledAt() {
        return calledAt;
    }

    public int getContactType() {
        return contactType;
    }

    public Destination getDestination() {
        return destination;
    }

    public int getDuration() {
        return duration;
    }

    public String getEmailAddress1() {
        return emailAddress1;
    }

    public String getEmailAddress2() {
        return emailAddress2;
    }

    public String getExtensionNum() {
        return extensionNum;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFmcExtensionNum() { return fmcExtensionNum; }

    public String getFolderName() {
        return folderName;
    }

    /**
     * Uses contactType as an index into the contact_type_labels string array from the application
     * context's resources; for example, contactType 2 returns the third entry. Any other type
     * returns null, so callers must handle a missing label. The array needs at least three
     * entries, or get throws IndexOutOfBoundsException.
     */
    public String getContactTypeLabel() {
        // only contact types 0, 1 and 2 have a label in the string array
        if (contactType == 0 ||
                contactType == 2 ||
                contactType == 1 ) {

            // The array is fetched from resources on every call rather than cached.
            List<String> labels = Arrays.asList(ApplicationManager.getAppContext().getResources().getStringArray(R.array.contact_type_labels));
            return labels.get(contactType);
        }

        return null;
    }

    public String getFromNum() {
        return fromNum;
    }

    public String getFullname() {
        return fullname;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getHidden() { return this.hidden; }

    public boolean getMyself() {
        return myself;
    }

    public String getLabel1() {
        return label1;
    }

    public String getLabel2() {
        return label2;
    }

    public String getLabel3() {
        return label3;
    }

    public String getMissedCall() {
        return missedCall;
    }

    public int getMoreDivisionsCount() { return moreDivisionsCount; }

    /**
     * Any nonzero count, including a negative one, counts as having more divisions; for example, 0
     * gives false and 3 gives true.
     */
    public boolean hasMoreDivisions() { return this.moreDivisionsCount != 0; }

    public String getO365PresenceStatus() { return o365PresenceStatus; }

    public String getPhoneNum() {
        return phoneNum;
    }

    public List<Presence> getPresenceList() {
        return presenceList;
    }

    public int getPresenceCode() {
        return this.presenceCode;
    }

    public long getRegisteredAt() {
        return registeredAt;
    }

    public String getRegisteredUserName() {
        return registeredUserName;
    }

    public boolean getRegisterd() {
        return registerd;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getVisible() { return this.visible; }

    public boolean getChecked() { return this.checked; }

    public String getToNum() {
        return toNum;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setChecked(boolean checked) { this.checked = checked; }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public void setHidden(boolean hidden) { this.hidden = hidden; }

    public void setExtensionNum(String extensionNum) {
        this.extensionNum = extensionNum;
    }

    public void setFmcExtensionNum(String fmcExtensionNum) { this.fmcExtensionNum = fmcExtensionNum; }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setO365PresenceStatus(String o365PresenceStatus) { this.o365PresenceStatus = o365PresenceStatus; }

    public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVisible(boolean visible) { this.visible = visible; }

    /**
     * super.clone copies every field value as it is, so the copy shares presenceList, voicemail,
     * destination and the other reference fields with the original. Changing the list through
     * either object affects both.
     */
    @Override
    public Contact clone() {
        try {
            return (Contact) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(); // should not happen
        }
    }

    public void setPresenceCode(int presenceCode) {
        this.presenceCode = presenceCode;
    }

    /**
     * ocrType and ocrStatus are the protected fields inherited from LocationInfo. The other
     * location fields and destination are not included in the string.
     */
    @Override
    public String toString() {
        return "Contact{" +
                "id=" + id +
                ", fullname='" + fullname + '\'' +
                ", contactType=" + contactType +
                ", fmcExtensionNum='" + fmcExtensionNum + '\'' +
                ", extensionNum='" + extensionNum + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", label1='" + label1 + '\'' +
                ", label2='" + label2 + '\'' +
                ", label3='" + label3 + '\'' +
                ", ocrType='" + ocrType + '\'' +
                ", ocrStatus='" + ocrStatus + '\'' +
                ", presenceList=" + presenceList +
                ", calledAt='" + calledAt + '\'' +
                ", fromNum='" + fromNum + '\'' +
                ", toNum='" + toNum + '\'' +
                ", duration=" + duration +
                ", extraInfo=" + extraInfo +
                ", registerd=" + registerd +
                ", missedCall='" + missedCall + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", emailAddress1='" + emailAddress1 + '\'' +
                ", emailAddress2='" + emailAddress2 + '\'' +
                ", isChecked=" + checked +
                ", isSelect=" + selected +
                ", bizAnpiAnswer=" + bizAnpiAnswer +
                ", bizAnpiAnsweredAt=" + bizAnpiAnsweredAt +
                ", o365PresenceStatus=" + o365PresenceStatus +
                ", voicemail=" + voicemail +
                ", moreDivisionsCount=" + moreDivisionsCount +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // LocationInfo's fields must come first because the parcel constructor calls super(in)
        // before it reads anything of its own. Every write after that must match the reads one for
        // one.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.fullname);
        dest.writeInt(this.contactType);
        dest.writeLong(this.registeredAt);
        dest.writeString(this.registeredUserName);
        dest.writeString(this.folderName);
        dest.writeString(this.fmcExtensionNum);
        dest.writeString(this.extensionNum);
        dest.writeString(this.imageUrl);
        dest.writeString(this.label1);
        dest.writeString(this.label2);
        dest.writeString(this.label3);
        // writeTypedList writes each Presence without its class name, so the reader must supply
        // Presence.CREATOR.
        dest.writeTypedList(this.presenceList);
        dest.writeString(this.calledAt);
        dest.writeString(this.fromNum);
        dest.writeString(this.toNum);
        dest.writeInt(this.duration);
        dest.writeString(this.extraInfo);
        // Booleans are written as single bytes, 1 for true and 0 for false, and are read back as
        // true for any nonzero byte.
        dest.writeByte(this.registerd ? (byte) 1 : (byte) 0);
        dest.writeString(this.missedCall);
        dest.writeString(this.phoneNum);
        dest.writeString(this.emailAddress1);
        dest.writeString(this.emailAddress2);
        dest.writeString(this.accountId);
        dest.writeByte(this.myself ? (byte) 1 : (byte) 0);
        dest.writeString(this.bizAnpiAnswer);
        dest.writeString(this.bizAnpiAnsweredAt);
        // The client-side flags and presence values are parcelled too, so a contact passed between
        // components keeps its checked, selected and visible marks.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.presenceCode);
        dest.writeString(this.o365PresenceStatus);
        // Voicemail is written with its class name, and a null voicemail comes back as null.
        dest.writeParcelable(this.voicemail, flags);
        dest.writeInt(this.moreDivisionsCount);
        // hidden goes last, matching the last read in the parcel constructor. A new field must be
        // added at the same position in both methods.
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by CREATOR to rebuild a contact. The Parcel must come from this class's writeToParcel,
     * because the reads have no field markers and any mismatch shifts every later value.
     */
    protected Contact(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.fullname = in.readString();
        this.contactType = in.readInt();
        this.registeredAt = in.readLong();
        this.registeredUserName = in.readString();
        this.folderName = in.readString();
        this.fmcExtensionNum = in.readString();
        this.extensionNum = in.readString();
        this.imageUrl = in.readString();
        this.label1 = in.readString();
        this.label2 = in.readString();
        this.label3 = in.readString();
        // Presence.CREATOR builds each element, and a list written as null comes back null rather
        // than empty.
        this.presenceList = in.createTypedArrayList(Presence.CREATOR);
        this.calledAt = in.readString();
        this.fromNum = in.readString();
        this.toNum = in.readString();
        this.duration = in.readInt();
        this.extraInfo = in.readString();
        this.registerd = in.readByte() != 0;
        this.missedCall = in.readString();
        this.phoneNum = in.readString();
        this.emailAddress1 = in.readString();
        this.emailAddress2 = in.readString();
        this.accountId = in.readString();
        this.myself = in.readByte() != 0;
        this.bizAnpiAnswer = in.readString();
        this.bizAnpiAnsweredAt = in.readString();
        this.checked = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.presenceCode = in.readInt();
        this.o365PresenceStatus = in.readString();
        // Voicemail's class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.voicemail = in.readParcelable(Voicemail.class.getClassLoader());
        this.moreDivisionsCount = in.readInt();
        this.hidden = in.readByte() != 0;
    }

    /**
     * Lets the platform recreate Contact objects, and arrays of them, from parcels through the
     * protected constructor.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
