/*
 * Gathers a profile's one-word summary, urls, job description, entry lists and three tag lists,
 * filled from JSON by SerializedName key and passed as a single Parcelable. writeToParcel calls
 * each nested object's own writeToParcel, and createFromParcel calls each nested CREATOR directly,
 * so both sides must walk the fields in the same fixed order. Any change to a nested class's
 * parcel layout changes this one's too.
 */
package app.model.tenant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PersonalInfo(
    @Expose @SerializedName("oneWord") val oneWord: String,
    @Expose @SerializedName("urls") val urls: Urls,
    @Expose @SerializedName("jobDescription") val jobDescription: String,
    @Expose @SerializedName("briefHistories") val briefHistories: List<BriefHistory>,
    @Expose @SerializedName("achievementHistories") val achievementHistories: List<AchievementHistory>,
    @Expose @SerializedName("customCols") val customCols: List<CustomColumn>,
    @Expose @SerializedName("skillTags") val skillTags: List<Tag>,
    @Expose @SerializedName("toolTechnologyTags") val toolTechnologyTags: List<Tag>,
    @Expose @SerializedName("qualificationTags") val qualificationTags: List<Tag>
) : Parcelable {

    override fun describeContents(): Int = 0

    // Nested values are written inline (no class name); each list is preceded by its size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oneWord)
        // Urls writes its own fields here, between oneWord and jobDescription, so Urls.CREATOR
        // must consume them at the same point when reading.
        urls.writeToParcel(parcel, flags)
        parcel.writeString(jobDescription)
        // For example, two brief histories write 2 followed by two records, and an empty list
        // writes just 0.
        parcel.writeInt(briefHistories.size)
        for (briefHistory in briefHistories) {
            briefHistory.writeToParcel(parcel, flags)
        }
        parcel.writeInt(achievementHistories.size)
        for (achievementHistory in achievementHistories) {
            achievementHistory.writeToParcel(parcel, flags)
        }
        parcel.writeInt(customCols.size)
        for (customCol in customCols) {
            customCol.writeToParcel(parcel, flags)
        }
        // The skill, tool and qualification lists all hold Tag, so their relative order is the
        // only thing that keeps them apart in the parcel.
        parcel.writeInt(skillTags.size)
        for (skillTag in skillTags) {
            skillTag.writeToParcel(parcel, flags)
        }
        parcel.writeInt(toolTechnologyTags.size)
        for (toolTechnologyTag in toolTechnologyTags) {
            toolTechnologyTag.writeToParcel(parcel, flags)
        }
        parcel.writeInt(qualificationTags.size)
        for (tag in qualificationTags) {
            tag.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfo> = object : Parcelable.Creator<PersonalInfo> {
            override fun createFromParcel(parcel: Parcel): PersonalInfo {
                val oneWord = parcel.readString()!!
                // No class name was written, so the concrete creator is called directly rather
                // than through readParcelable.
                val urls = Urls.CREATOR.createFromParcel(parcel)
                val jobDescription = parcel.readString()!!

                val briefHistoryCount = parcel.readInt()
                // The count presizes the list. A count of 0 skips the loop and gives an empty
                // list, while a negative count from a corrupt parcel makes the ArrayList
                // constructor throw.
                val briefHistories = ArrayList<BriefHistory>(briefHistoryCount)
                for (i in 0 until briefHistoryCount)
                    briefHistories.add(BriefHistory.CREATOR.createFromParcel(parcel))

                val achievementHistoryCount = parcel.readInt()
                val achievementHistories = ArrayList<AchievementHistory>(achievementHistoryCount)
                for (i in 0 until achievementHistoryCount)
                    achievementHistories.add(AchievementHistory.CREATOR.createFromParcel(parcel))

                val customColCount = parcel.readInt()
                val customCols = ArrayList<CustomColumn>(customColCount)
                for (i in 0 until customColCount)
                    customCols.add(CustomColumn.CREATOR.createFromParcel(parcel))

                val skillTagCount = parcel.readInt()
                val skillTags = ArrayList<Tag>(skillTagCount)
                for (i in 0 until skillTagCount)
                    skillTags.add(Tag.CREATOR.createFromParcel(parcel))

                val toolTechnologyTagCount = parcel.readInt()
                val toolTechnologyTags = ArrayList<Tag>(toolTechnologyTagCount)
                for (i in 0 until toolTechnologyTagCount)
                    toolTechnologyTags.add(Tag.CREATOR.createFromParcel(parcel))

                // After the qualification tags, the parcel position sits just past this object, so
                // a caller can read any data written after it.
                val qualificationTagCount = parcel.readInt()
                val qualificationTags = ArrayList<Tag>(qualificationTagCount)
                for (i in 0 until qualificationTagCount)
                    qualificationTags.add(Tag.CREATOR.createFromParcel(parcel))

                // Arguments are passed by position and must follow the constructor's parameter
                // order.
                return PersonalInfo(
                    oneWord,
                    urls,
                    jobDescription,
                    briefHistories,
                    achievementHistories,
                    customCols,
                    skillTags,
                    toolTechnologyTags,
                    qualificationTags
                )
            }

            override fun newArray(size: Int): Array<PersonalInfo?> = arrayOfNulls(size)
        }
    }
}
