/*
 * Models a card with a sender, a list of recipients, a message, point info, a like count, a send
 * time, a closed flag and stamps, and serialises it into an Android Parcel. Nested ThanksUser2,
 * ThanksPointInfo and ThanksStamp values are written by their own writeToParcel and read back
 * through their CREATORs. The reader must therefore follow the writer step for step.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksCard(
    @SerializedName("cardId") @Expose val cardId: Long,
    @SerializedName("fromUser") @Expose val fromUser: ThanksUser2,
    @SerializedName("toUsers") @Expose val toUsers: List<ThanksUser2>,
    @SerializedName("message") @Expose val message: String,
    @SerializedName("pointInfo") @Expose val pointInfo: ThanksPointInfo,
    @SerializedName("likeCount") @Expose var likeCount: Int,
    @SerializedName("sentAt") @Expose val sentAt: String,
    @SerializedName("closed") @Expose val closed: Boolean,
    @SerializedName("stamps") @Expose val stamps: List<ThanksStamp>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(cardId)
        fromUser.writeToParcel(out, flags)

        // Each list is written as its size followed by that many records, so the reader knows how
        // many to consume. With two recipients, this writes 2 and then two records.
        toUsers.size.let { size ->
            out.writeInt(size)
            toUsers.forEach { user ->
                user.writeToParcel(out, flags)
            }
        }

        out.writeString(message)
        pointInfo.writeToParcel(out, flags)
        out.writeInt(likeCount)
        out.writeString(sentAt)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (closed) 1 else 0)

        stamps.size.let { size ->
            out.writeInt(size)
            stamps.forEach { stamp ->
                stamp.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThanksCard> {
            override fun createFromParcel(parcel: Parcel): ThanksCard {
                val cardId = parcel.readLong()
                val fromUser = ThanksUser2.CREATOR.createFromParcel(parcel)

                parcel.readInt().let { size ->
                    val toUsers = ArrayList<ThanksUser2>(size)
                    for (i in 0 until size)
                        toUsers.add(ThanksUser2.CREATOR.createFromParcel(parcel))

                    // The !! on message and sentAt throws if the Parcel holds null in those slots.
                    val message = parcel.readString()!!
                    val pointInfo = ThanksPointInfo.CREATOR.createFromParcel(parcel)
                    val likeCount = parcel.readInt()
                    val sentAt = parcel.readString()!!
                    // Any nonzero int reads back as true.
                    val closed = parcel.readInt().let { value -> value != 0 }

                    parcel.readInt().let { stampSize ->
                        val stamps = ArrayList<ThanksStamp>(stampSize)
                        for (j in 0 until stampSize)
                            stamps.add(ThanksStamp.CREATOR.createFromParcel(parcel))

                        // Because let is inline, this return exits createFromParcel itself with
                        // the finished card.
                        return ThanksCard(
                            cardId = cardId,
                            fromUser = fromUser,
                            toUsers = toUsers,
                            message = message,
                            pointInfo = pointInfo,
                            likeCount = likeCount,
                            sentAt = sentAt,
                            closed = closed,
                            stamps = stamps
                        )
                    }
                }
            }

            override fun newArray(size: Int): Array<ThanksCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
