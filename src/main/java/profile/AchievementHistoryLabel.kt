/*
 * Labels an achievement history as its date, a space, then its text.
 */
package profile

import app.model.tenant.AchievementHistory

object AchievementHistoryLabel : (AchievementHistory) -> CharSequence {
    override fun invoke(data: AchievementHistory) = "${data.achievementDate} ${data.achievementText}"
}
