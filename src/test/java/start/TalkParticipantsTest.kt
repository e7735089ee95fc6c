package start

import adapters.ParticipantListAdapter
import app.api.ApiException
import app.repository.TalkRepository
import app.talk.FenneVan
import app.talk.Participant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talk.participant.ParticipantListPresenter
import talk.participant.ParticipantListView

/**
 * TALK-PARTICIPANTS, through the participant list's presenter and adapter (its fragment waits on
 * its binding): a group room lists its members, and one is evicted on the server.
 */
@RunWith(RobolectricTestRunner::class)
class TalkParticipantsTest {

    private class View : ParticipantListView {
        val calls = ArrayList<String>()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showParticipantRemoved(participant: Participant) { calls += "removed ${participant.fullName}" }
        override fun showParticipantProfile(participant: Participant) {}
        override fun showOperationError() { calls += "operationError" }
        override fun setAddEnabled(isEnabled: Boolean) {}
        override fun setRemoveEnabled(isEnabled: Boolean) {}
        override fun setInviteEnabled(isEnabled: Boolean) {}
        override fun finishView() {}
        override fun onCodeReceived(code: Int) { calls += "code $code" }
        override fun onFailure(error: ApiException) { calls += "failure" }
        override fun onRequestError(error: ApiException) { calls += "requestError" }
    }

    @Test
    fun aGroupRoomListsItsMembersAndOneIsEvicted() {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "bob")
        Flows.enterPassword(d, "bob-pass-2")
        assertNotNull(Flows.waitForMain(d))

        val view = View()
        val adapter = ParticipantListAdapter()
        val room = FenneVan(fenneVanId = 2L, isGroupTalk = true, fenneVanTitle = "Project team")
        val presenter = ParticipantListPresenter(view, TalkRepository.getInstance(), room, adapter)
        assertTrue("a group room shows the invite row", presenter.groupTalk.get())
        presenter.loadInitial()
        assertTrue(StartDriver.waitFor({ adapter.getItems().size == 3 }, 10000))

        val carol = adapter.getItems().first { it.userId == 3L }
        presenter.kickParticipant(carol)
        assertTrue(StartDriver.waitFor({ adapter.getItems().size == 2 }, 10000))
        assertTrue(adapter.getItems().none { it.userId == 3L })
        assertEquals(listOf("code 2131821755"), view.calls.filter { it.startsWith("code") })

        // the server's list no longer has her either
        presenter.reloadParticipants()
        StartDriver.waitFor({ false }, 1000)
        assertEquals(2, adapter.getItems().size)
    }
}
