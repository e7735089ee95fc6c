/*
 * Lists the callbacks the participant list presenter drives: loading state, profile and removal
 * navigation, error dialogs, and enabling the add, remove and invite actions after permission
 * errors. onPageChanged does nothing by default.
 */
package talk.participant

import app.talk.Participant
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface ParticipantListView : ErrorDialogs, ActivityWindowHandler {
    fun showLoading()
    fun hideLoading()
    fun showParticipantRemoved(participant: Participant)
    fun showParticipantProfile(participant: Participant)
    fun showOperationError()
    fun setAddEnabled(isEnabled: Boolean)
    fun setRemoveEnabled(isEnabled: Boolean)
    fun setInviteEnabled(isEnabled: Boolean)
    fun finishView()
    fun onPageChanged(action: Int) {}
}
