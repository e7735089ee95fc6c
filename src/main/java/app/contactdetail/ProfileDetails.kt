package app.contactdetail

import app.model.tenant.AchievementHistory
import app.model.tenant.BriefHistory
import app.model.tenant.CustomColumn
import app.model.tenant.PersonalInfo
import app.model.tenant.Tag

/**
 * A contact's personal info as the detail screen shows it: the qualification tags stand under
 * [urls] (shown as tags), and the three titled URLs become [externalLinks], empty ones left out.
 */
class ProfileDetails(personalInfo: PersonalInfo) {
    val jobDescription: String = personalInfo.jobDescription
    val oneWord: String = personalInfo.oneWord
    val customCols: List<CustomColumn> = personalInfo.customCols
    val toolTechnologyTags: List<Tag> = personalInfo.toolTechnologyTags
    val urls: List<Tag> = personalInfo.qualificationTags
    val skillTags: List<Tag> = personalInfo.skillTags
    val briefHistories: List<BriefHistory> = personalInfo.briefHistories
    val achievementHistories: List<AchievementHistory> = personalInfo.achievementHistories
    val externalLinks: List<ExternalLink> = with(personalInfo.urls) {
        listOf(ExternalLink(url1Title, url1), ExternalLink(url2Title, url2), ExternalLink(url3Title, url3))
            .filter { it.url.isNotEmpty() }
    }

    data class ExternalLink(val title: String, val url: String)
}
