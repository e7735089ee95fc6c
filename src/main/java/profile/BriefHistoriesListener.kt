/*
 * Converts the histories edited in the history sheet into brief histories, keeping each date and
 * text, and sends them to the view model's presenter as a profile update.
 */
package profile

import app.history.sheet.HistoryBottomSheet
import app.model.tenant.BriefHistory
import app.model.tenant.PersonalHistory
import com.dalmenex.v2.data.source.remote.request.ProfileRequest

class BriefHistoriesListener(private val viewModel: ProfileViewModel) : HistoryBottomSheet.DialogEventListener {
    override fun onHistoriesChanged(list: List<PersonalHistory>) {
        // Null entries are dropped before mapping.
        val briefHistories = list.filterNotNull().map {
            BriefHistory(briefHistoryDate = it.date, briefHistoryText = it.text)
        }
        viewModel.presenter.updateProfile(ProfileRequest(briefHistories = briefHistories))
    }
}
