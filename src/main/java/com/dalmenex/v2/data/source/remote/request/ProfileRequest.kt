/*
 * Carries optional profile fields under their JSON names. In a Parcel, nullable objects and object
 * lists are each preceded by an int flag (0 = null), and each list also carries its size. Strings
 * and string lists are written directly, because Parcel records null for them itself.
 * createFromParcel reads every field in the order writeToParcel writes it.
 */
package com.dalmenex.v2.data.source.remote.request

import android.os.Parcel
import android.os.Parcelable
import app.model.tenant.AchievementHistory
import app.model.tenant.BriefHistory
import app.model.tenant.CustomColumn
import app.model.tenant.Urls
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers can set any subset of them.
 */
class ProfileRequest(
    @Expose
    @SerializedName("oneWord")
    private val oneWord: String? = null,
    @Expose
    @SerializedName("urls")
    private val urls: Urls? = null,
    @Expose
    @SerializedName("jobDescription")
    private val jobDescription: String? = null,
    @Expose
    @SerializedName("briefHistories")
    private val briefHistories: List<BriefHistory>? = null,
    @Expose
    @SerializedName("achievementHistories")
    private val achievementHistories: List<AchievementHistory>? = null,
    @Expose
    @SerializedName("customCols")
    val customCols: List<CustomColumn>? = null,
    @Expose
    @SerializedName("skillTags")
    private val skillTags: List<String>? = null,
    @Expose
    @SerializedName("toolTechnologyTags")
    private val toolTechnologyTags: List<String>? = null,
    @Expose
    @SerializedName("qualificationTags")
    private val qualificationTags: List<String>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so string fields need no presence flag.
        out.writeString(oneWord)
        // Nullable values are preceded by a presence flag (0 = null)
        if (urls == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            urls.writeToParcel(out, flags)
        }
        out.writeString(jobDescription)
        if (briefHistories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the flag, a list writes its size and then each element; a list of two entries
            // writes 1, 2, and then both entries, while null writes only 0.
            out.writeInt(briefHistories.size)
            briefHistories.forEach { it.writeToParcel(out, flags) }
        }
        if (achievementHistories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(achievementHistories.size)
            achievementHistories.forEach { it.writeToParcel(out, flags) }
        }
        if (customCols == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(customCols.size)
            customCols.forEach { it.writeToParcel(out, flags) }
        }
        // writeStringList stores null itself, and createStringArrayList returns null for it on the
        // read side.
        out.writeStringList(skillTags)
        out.writeStringList(toolTechnologyTags)
        out.writeStringList(qualificationTags)
    }

    companion object CREATOR : Parcelable.Creator<ProfileRequest> {
        override fun createFromParcel(parcel: Parcel): ProfileRequest {
            return ProfileRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Urls.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    BriefHistory.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    AchievementHistory.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    CustomColumn.CREATOR.createFromParcel(parcel)
                },
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<ProfileRequest?> {
            return arrayOfNulls(size)
        }
    }
}
