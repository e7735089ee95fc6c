/*
 * Holds one talk room or group entry, which Gson maps from JSON by the serialized names and which
 * Android passes between components as a Parcelable. getDisplayDate prefers the latest message's
 * time over the room's own creation time and formats it. equals compares every constructor field
 * and then also the removed state of the latest messages. writeToParcel and FenneVanCreator must
 * handle the fields in the same order.
 */
package app.talk

import android.os.Parcel
import android.os.Parcelable
import app.util.DateUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FenneVan @JvmOverloads constructor(
    @SerializedName("fenneVanId")
    @Expose
    val fenneVanId: Long = 0L,
    // グループトークかどうか
    @SerializedName("groupTalk")
    @Expose
    val isGroupTalk: Boolean = false,
    // トークルーム名 or グループ名
    @SerializedName("fenneVanTitle")
    @Expose
    val fenneVanTitle: String? = null,
    // お気に入りかどうか
    @SerializedName("favorite")
    @Expose
    val isFavorite: Boolean = false,
    @SerializedName("latestMessage")
    @Expose
    val lastMessage: TalkMessage? = null,
    // readOnly
    @SerializedName("readOnly")
    @Expose
    val isReadOnly: Boolean = false,
    // 未読数
    @SerializedName("unreadCount")
    @Expose
    val unreadCount: Int = 0,
    // 画像パス
    @SerializedName("imagePath")
    @Expose
    val imagePath: String? = null,
    // 作成日時（秒）
    @SerializedName("createdAt")
    @Expose
    private val createdAt: Long = 0L,
    private val isShow: Boolean = true
) : Parcelable {

    /**
     * createdAt is held in seconds, so 90 becomes 90000 milliseconds.
     */
    val createdAtMillis: Long
        get() = createdAt * 1000

    /**
     * 未読かどうかの判定
     */
    fun hasUnread(): Boolean = unreadCount > 0

    /**
     * 最終更新日時の取得
     */
    fun getDisplayDate(): String {
        //自分の作成日
        //最終更新日時
        val mills = when {
            // The latest message's time wins whenever a message exists, even if the room's own
            // creation time is later.
            lastMessage != null -> lastMessage.createdAtMillis
            else -> createdAtMillis
        }
        // With no message and the default createdAt of 0, an empty string is returned instead of a
        // formatted time.
        if (mills <= 0) {
            return ""
        }
        // When DateUtil.isSameDay holds, only the clock time is shown, and otherwise only the
        // date.
        return if (DateUtil.isSameDay(mills)) {
            DateUtil.formatDateJapan(mills, "HH:mm")
        } else {
            DateUtil.formatDateJapan(mills, "yyyy/MM/dd")
        }
    }

    override fun equals(other: Any?): Boolean {
        val that = other as? FenneVan
        if (that != null && fenneVanId == that.fenneVanId && isGroupTalk == that.isGroupTalk &&
            fenneVanTitle == that.fenneVanTitle && isFavorite == that.isFavorite &&
            lastMessage == that.lastMessage && isReadOnly == that.isReadOnly &&
            unreadCount == that.unreadCount && imagePath == that.imagePath &&
            createdAt == that.createdAt && isShow == that.isShow
        ) {
            // 最後のメッセージがremoveされたかチェック
            if (lastMessage?.isRemoved == that?.lastMessage?.isRemoved) {
                return true
            }
        }
        return false
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(fenneVanId)
        // Booleans go into the parcel as 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        out.writeInt(if (isGroupTalk) 1 else 0)
        out.writeString(fenneVanTitle)
        out.writeInt(if (isFavorite) 1 else 0)
        // The nested message is read back with this class's class loader.
        out.writeParcelable(lastMessage, flags)
        out.writeInt(if (isReadOnly) 1 else 0)
        out.writeInt(unreadCount)
        out.writeString(imagePath)
        out.writeLong(createdAt)
        // These ten writes must stay in the exact order that createFromParcel reads them, or every
        // later field is misread.
        out.writeInt(if (isShow) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = FenneVanCreator()
    }

    class FenneVanCreator: Parcelable.Creator<FenneVan> {
        override fun createFromParcel(parcel: Parcel) = FenneVan(
            fenneVanId = parcel.readLong(),
            isGroupTalk = parcel.readInt() != 0,
            fenneVanTitle = parcel.readString(),
            isFavorite = parcel.readInt() != 0,
            lastMessage = parcel.readParcelable(FenneVan::class.java.classLoader),
            isReadOnly = parcel.readInt() != 0,
            unreadCount = parcel.readInt(),
            imagePath = parcel.readString(),
            createdAt = parcel.readLong(),
            isShow = parcel.readInt() != 0,
        )

        /**
         * The framework gets an array of nulls and fills it in itself.
         */
        override fun newArray(size: Int) = arrayOfNulls<FenneVan?>(size)
    }
}
