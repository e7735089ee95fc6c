/*
 * Carries one dated achievement entry, filled from JSON through the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must handle the same
 * fields in the same order: a presence flag, the id only when the flag is 1, then the date, then
 * the text.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AchievementHistory(
    @Expose @SerializedName("personalInfoAchievementId") val personalInfoAchievementId: Long? = null,
    @Expose @SerializedName("achievementDate") val achievementDate: String,
    @Expose @SerializedName("achievementText") val achievementText: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing id, 1 a present one
        if (personalInfoAchievementId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(personalInfoAchievementId)
        }
        parcel.writeString(achievementDate)
        parcel.writeString(achievementText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AchievementHistory> = object : Parcelable.Creator<AchievementHistory> {
            override fun createFromParcel(parcel: Parcel): AchievementHistory {
                // The flag read first decides whether a long follows. For example, 1 then 42 gives
                // id 42, while 0 gives null and the next read is the date. The !! throws if a
                // string comes back null.
                return AchievementHistory(
                    personalInfoAchievementId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    achievementDate = parcel.readString()!!,
                    achievementText = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AchievementHistory?> = arrayOfNulls(size)
        }
    }
}
