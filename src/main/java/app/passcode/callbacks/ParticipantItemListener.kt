package app.passcode.callbacks

import app.talk.Participant

/**
 * Taps on a row of the talk room's participant list (ParticipantListAdapter → ParticipantListPresenter).
 */
interface ParticipantItemListener {

    fun onParticipantClick(participant: Participant)

    fun onParticipantRemoveClick(participant: Participant)
}
