/*
 * Holds a user who can receive thanks, with every field nullable and defaulting to null, which is
 * the instance empty() returns. Nullable numbers and booleans are parcelled behind a presence flag
 * and strings are written directly, and ThanksUserCreator mirrors that layout step for step. The
 * reaction property converts the stored index to and from StampType.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.enums.StampType

data class ThanksUser2(
    @Expose
    @SerializedName("userId")
    val userId: Long? = null,
    @Expose
    @SerializedName("contactId")
    val contactId: Long? = null,
    @Expose
    @SerializedName("accountId")
    val accountId: String? = null,
    @Expose
    @SerializedName("fullname")
    val fullname: String? = null,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @Expose
    @SerializedName("thanksNotAvailable")
    val thanksNotAvailable: Boolean? = null,
    @Expose
    @SerializedName("reaction")
    private var reactionIndex: Int? = null,
    @Expose
    @SerializedName("reactionImageUrl")
    var reactionImageUrl: String? = null,
) : Parcelable {

    /**
     * Reading reaction throws IllegalStateException while reactionIndex is null. Otherwise it
     * returns the constant at that position in StampType.values(); for example, index 2 gives the
     * third constant.
     */
    var reaction: StampType
        get() = StampType.values()[checkNotNull(reactionIndex)]
        set(value) {reactionIndex = value.typeIndex}

    /**
     * Prints reactionIndex rather than reaction, so it does not throw for an instance with no
     * reaction.
     */
    override fun toString(): String { return "ThanksUser(userId=$userId, contactId=$contactId, accountId=$accountId, fullname=$fullname, imageUrl=$imageUrl, thanksNotAvailable=$thanksNotAvailable, reaction=$reactionIndex, reactionImageUrl=$reactionImageUrl)" }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable number is written as a flag int, 0 for null and 1 for present, followed by
        // the value only when present. A null userId takes four bytes and a present one takes
        // twelve.
        if (this.userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.userId)
        }

        if (this.contactId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.contactId)
        }
        out.writeString(this.accountId)
        out.writeString(this.fullname)
        out.writeString(this.imageUrl)
        if (this.thanksNotAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present false becomes the pair 1, 0 and a present true becomes 1, 1, while null is
            // the single 0.
            out.writeInt(if (this.thanksNotAvailable) 1 else 0)
        }
        if (this.reactionIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.reactionIndex!!)
        }
        out.writeString(this.reactionImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThanksUser2>
        init {
            CREATOR = ThanksUserCreator()
        }
        fun empty() = ThanksUser2()
    }

    class ThanksUserCreator : Parcelable.Creator<ThanksUser2> {
        override fun createFromParcel(source: Parcel): ThanksUser2 {
            // The flag is read first and decides whether a value follows, so these reads must keep
            // the same order as the writes.
            val userId           = if (source.readInt() == 0) null else source.readLong()
            val contactId        = if (source.readInt() == 0) null else source.readLong()
            val accountId        = source.readString()
            val fullname         = source.readString()
            val imageUrl         = source.readString()
            val thanksNA         = if (source.readInt() == 0) null else source.readInt() != 0
            val reactionIndex    = if (source.readInt() == 0) null else source.readInt()
            val reactionImageUrl = source.readString()
            return ThanksUser2(userId, contactId, accountId, fullname, imageUrl, thanksNA, reactionIndex, reactionImageUrl)
        }

        override fun newArray(size: Int): Array<ThanksUser2?> {
            return arrayOfNulls(size)
        }
    }
}
