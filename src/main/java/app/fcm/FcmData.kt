/*
 * Carries a push-notification payload. Gson maps the JSON keys to fields through the
 * `SerializedName` annotations. The private constructor rebuilds the object from a `Parcel` by
 * reading values in the same fixed order that `writeToParcel` writes them. `CREATOR` exposes that
 * constructor to Android's `Parcelable` machinery. Most fields are readable from outside but can
 * only be set inside the class. Several fields are private and appear only in `toString` and the
 * parcel round trip.
 */
package app.fcm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

class FcmData private constructor(parcel: Parcel) : Parcelable {
    /**
     * A public getter with a private setter keeps the value read-only for callers, while Gson and
     * the parcel constructor can still fill it in.
     */
    @Exposed
    @SerializedName("notifyType")
    var notifyType: String?
        private set

    /**
     * The Long id fields are non-nullable primitives, so a JSON payload that lacks one of these
     * keys leaves it at 0 rather than null.
     */
    @Exposed
    @SerializedName("fenneVanId")
    var fenneVanId: Long
        private set

    @Exposed
    @SerializedName("fenneVanTitle")
    var fenneVanTitle: String?
        private set

    @Exposed
    @SerializedName("userId")
    var userId: Long
        private set

    @Exposed
    @SerializedName("userName")
    var userName: String?
        private set

    @Exposed
    @SerializedName("talkMessageId")
    var talkMessageId: Long
        private set

    /**
     * This field has no accessor, so outside code cannot read the message text. Within the class
     * it is used only by `toString` and the parcel round trip.
     */
    @Exposed
    @SerializedName("message")
    private var message: String?

    @Exposed
    @SerializedName("messageType")
    private var messageType: String?

    @Exposed
    @SerializedName("sendUserId")
    var sendUserId: Long
        private set

    @Exposed
    @SerializedName("sendUserName")
    private var sendUserName: String?

    @Exposed
    @SerializedName("evictedUserId")
    var evictedUserId: Long
        private set

    @Exposed
    @SerializedName("evictedUserName")
    var evictedUserName: String?
        private set

    @Exposed
    @SerializedName("entryUserId")
    private var entryUserId: Long

    @Exposed
    @SerializedName("entryUserName")
    private var entryUserName: String?

    @Exposed
    @SerializedName("mimeType")
    private var mimeType: String?

    @Exposed
    @SerializedName("category")
    var category: String?
        private set

    /**
     * A `Parcel` stores no field names, only a sequence of values. The reads must therefore match
     * `writeToParcel` exactly in order and type. Moving or dropping one line shifts every later
     * value, for example reading a string slot as a long.
     */
    init {
        this.notifyType = parcel.readString()
        this.fenneVanId = parcel.readLong()
        this.fenneVanTitle = parcel.readString()
        this.userId = parcel.readLong()
        this.userName = parcel.readString()
        this.talkMessageId = parcel.readLong()
        this.message = parcel.readString()
        this.messageType = parcel.readString()
        this.sendUserId = parcel.readLong()
        this.sendUserName = parcel.readString()
        this.evictedUserId = parcel.readLong()
        this.evictedUserName = parcel.readString()
        this.entryUserId = parcel.readLong()
        this.entryUserName = parcel.readString()
        this.mimeType = parcel.readString()
        this.category = parcel.readString()
    }

    /**
     * Returns 0 because only strings and longs are written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Includes the private fields as well. A null string appears as the text "null" because Kotlin
     * string concatenation accepts nullable values.
     */
    override fun toString(): String {
        return "FcmData{" +
            "notifyType='" + this.notifyType + '\''.toString() +
            ", fenneVanId=" + this.fenneVanId +
            ", fenneVanTitle=" + this.fenneVanTitle +
            ", userId=" + this.userId +
            ", userName=" + this.userName +
            ", talkMessageId=" + this.talkMessageId +
            ", message=" + this.message +
            ", messageType=" + this.messageType +
            ", sendUserId=" + this.sendUserId +
            ", sendUserName=" + this.sendUserName +
            ", evictedUserId=" + this.evictedUserId +
            ", evictedUserName=" + this.evictedUserName +
            ", entryUserId=" + this.entryUserId +
            ", entryUserName=" + this.entryUserName +
            ", mimeType='" + this.mimeType +
            ", category=" + this.category + '\''.toString() +
            '}'.toString()
    }

    /**
     * Writes the same sixteen values in the order the constructor reads them. The flags argument
     * is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.notifyType)
        parcel.writeLong(this.fenneVanId)
        parcel.writeString(this.fenneVanTitle)
        parcel.writeLong(this.userId)
        parcel.writeString(this.userName)
        parcel.writeLong(this.talkMessageId)
        parcel.writeString(this.message)
        parcel.writeString(this.messageType)
        parcel.writeLong(this.sendUserId)
        parcel.writeString(this.sendUserName)
        parcel.writeLong(this.evictedUserId)
        parcel.writeString(this.evictedUserName)
        parcel.writeLong(this.entryUserId)
        parcel.writeString(this.entryUserName)
        parcel.writeString(this.mimeType)
        parcel.writeString(this.category)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FcmData> =
            object : Parcelable.Creator<FcmData> {
                override fun createFromParcel(parcel: Parcel): FcmData {
                    return FcmData(parcel)
                }

                // Returns an array of the requested size with every slot null. The platform fills
                // it in later.
                override fun newArray(size: Int): Array<FcmData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
