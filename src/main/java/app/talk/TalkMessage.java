/*
 * Models one chat message as Gson reads it from JSON. It holds ids, the sender as UserInfo, a type
 * string, text, an optional FileInfo attachment and MessageSnapshot, ownership and removal flags,
 * and a creation time in seconds. It is Parcelable and nests its three object fields through
 * writeParcelable and readParcelable, with the same field order on both sides. Identity rests on
 * talkMessageId alone: equals and hashCode use only that id, so two objects with the same id act
 * as one message in sets and maps whatever their content.
 */
package app.talk;

import app.util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenex.v2.data.model.Contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TalkMessage implements Parcelable {

    @Expose
    @SerializedName("talkMessageId")
    private long talkMessageId;

    @Expose
    @SerializedName("fenneVanId")
    private long fenneVanId;

    @Expose
    @SerializedName("contact")
    private UserInfo contact;

    @Expose
    @SerializedName("messageType")
    private String messageType;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("fileData")
    private FileInfo fileMessage;

    @Expose
    @SerializedName("snapshot")
    private MessageSnapshot snapshot;

    @Expose
    @SerializedName("myMessage")
    private boolean isMyMessage;

    @Expose
    @SerializedName("removed")
    private boolean isRemoved;

    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    /**
     * Not parceled, so a copy read from a Parcel starts with null here, and getState then creates
     * a fresh default.
     */
    private MessageState state;

    public TalkMessage() {

    }
    public void setFileMessage(FileInfo fileMessage) {
        this.fileMessage = fileMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMyMessage(boolean myMessage) {
        isMyMessage = myMessage;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public void setTalkMessageId(long talkMessageId) {
        this.talkMessageId = talkMessageId;
    }

    public void setFenneVanId(long fenneVanId) {
        this.fenneVanId = fenneVanId;
    }

    public UserInfo getContact() {
        return this.contact;
    }

    // 秒単位の createdAt をミリ秒にして返す
    public long getCreatedAtMillis() {
        // For example, createdAt 90 gives 90000; the 1000L literal keeps the product in long
        // arithmetic.
        return createdAt * 1000L;
    }


    public FileInfo getFileMessage() {
        return fileMessage;
    }

    public String getMessageText() {
        // Returns "" instead of the stored text whenever StringUtils.isEmpty2 accepts it.
        return (StringUtils.isEmpty2(message)) ? "" : message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MessageState getState() {
        // Lazy creation means getState never returns null, and repeated calls share one instance
        // until the object is parceled.
        if (state == null) {
            state = new MessageState();
        }
        return this.state;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TalkMessage) {
            // Only the id is compared; text, sender and flags are ignored. Any other object falls
            // back to Object identity.
            return this.talkMessageId == ((TalkMessage)obj).getTalkMessageId();
        }
        return super.equals(obj);
    }

    public String getMessageType () {
        // A type that StringUtils.isEmpty2 accepts reads as "TEXT", so callers always get a
        // non-empty type.
        return (StringUtils.isEmpty2(messageType)) ? "TEXT" : messageType;
    }

    @Override
    public int hashCode() {
        // Keeps the low 32 bits of the id. Ids 1 and 4294967297 share hash 1 but still differ
        // under equals, which stays consistent with this hash.
        return (int)this.talkMessageId;
    }

    public MessageSnapshot getSnapshot() {
        return snapshot;
    }

    public long getTalkMessageId() {
        return this.talkMessageId;
    }

    public long getFenneVanId() {
        return fenneVanId;
    }

    public boolean isMyMessage() {
        return isMyMessage;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setContact(UserInfo contact) {
        this.contact = contact;
    }

    @Override
    public String toString() {
        return "Message{" +
                "fenneVanId=" + fenneVanId +
                ", createdAt=" + createdAt +
                "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.talkMessageId);
        dest.writeLong(this.fenneVanId);
        // writeParcelable records each nested object's class name before its fields, and a null
        // contact, attachment or snapshot passes through and reads back as null.
        dest.writeParcelable(this.contact, flags);
        dest.writeString(this.messageType);
        dest.writeString(this.message);
        dest.writeParcelable(this.fileMessage, flags);
        dest.writeParcelable(this.snapshot, flags);
        dest.writeByte(this.isMyMessage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRemoved ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createdAt);
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Reads follow writeToParcel's order. Each nested object is rebuilt with the class loader
     * passed to readParcelable.
     */
    protected TalkMessage(Parcel in) {
        this.talkMessageId = in.readLong();
        this.fenneVanId = in.readLong();
        this.contact = in.readParcelable(UserInfo.class.getClassLoader());
        this.messageType = in.readString();
        this.message = in.readString();
        this.fileMessage = in.readParcelable(FileInfo.class.getClassLoader());
        this.snapshot = in.readParcelable(Contact.class.getClassLoader());
        this.isMyMessage = in.readByte() != 0;
        this.isRemoved = in.readByte() != 0;
        this.createdAt = in.readLong();
    }

    public static final Creator<TalkMessage> CREATOR = new Creator<TalkMessage>() {
        @Override
        public TalkMessage createFromParcel(Parcel source) {
            return new TalkMessage(source);
        }

        @Override
        public TalkMessage[] newArray(int size) {
            return new TalkMessage[size];
        }
    };
}
