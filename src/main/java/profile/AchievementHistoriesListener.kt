/*
 * Converts the histories edited in the history sheet into achievement histories and sends them to
 * the view model's presenter as a profile update.
 */
package profile

import app.history.sheet.HistoryBottomSheet
import app.model.tenant.AchievementHistory
import app.model.tenant.PersonalHistory
import com.dalmenex.v2.data.source.remote.request.ProfileRequest

class AchievementHistoriesListener(private val viewModel: ProfileViewModel) :
    HistoryBottomSheet.DialogEventListener {
    override fun onHistoriesChanged(list: List<PersonalHistory>) {
        // Null entries are dropped, and each remaining date and text carry over unchanged.
        val achievementHistories = list.filterNotNull().map {
            AchievementHistory(achievementDate = it.date, achievementText = it.text)
        }
        viewModel.presenter.updateProfile(ProfileRequest(achievementHistories = achievementHistories))
    }
}
