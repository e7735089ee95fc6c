/*
 * Tests a group room's participant list in two ways. The first goes through the real app: it signs
 * in and opens the room's menu with TalkMenuTest's helpers. The second attaches
 * ParticipantListFragment for room id 2 to a bare FragmentActivity after sign-in. The menu path
 * checks that a tapped member opens a ContactDetailFragment filled from the server, and that the
 * list's close icon removes the list and leaves the room showing. The direct path reads the list's
 * ParticipantListAdapter and checks that a confirmed long-press eviction shrinks the list from
 * three members to two.
 */
package start

import adapters.ParticipantListAdapter
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.contactdetail.ContactDetailFragment
import app.talk.FenneVan
import org.junit.After
import com.dalmenex.v2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import talk.participant.ParticipantListFragment

/**
 * TALK-PARTICIPANTS: the participant list of a group room shows its members; a tap on one opens his
 * detail, and a long press on one, confirmed, evicts her on the server.
 */
@RunWith(RobolectricTestRunner::class)
class TalkParticipantsTest {

    private var driver: StartDriver? = null

    @After
    fun closeScreens() = StartDriver.closeScreens(driver)

    /** Opens the group room's participant list from its menu, as bob. */
    private fun openList(d: StartDriver): FragmentActivity {
        driver = d
        val main = TalkMenuTest.openRoom(d, Flows.SEED, "Project team")
        TalkMenuTest.openMenu(d)
        Flows.tap(d, "参加者一覧")
        // Flows.shows waits until the screen text matches, so the members have loaded before any
        // test taps one.
        assertTrue(d.screen(), Flows.shows(d) { it.contains("Carol Chen") })
        return main
    }

    @Test
    fun aTappedParticipantOpensHisDetail() {
        val d = StartDriver()
        val main = openList(d)
        Flows.tap(d, "Carol Chen")
        // her own detail, loaded from the server: her mail and extension
        assertTrue(d.screen(), StartDriver.waitFrames({
            // The detail is looked up in the main activity's own fragment manager. The check
            // passes only once its label carries both the mail and the extension, which arrive
            // after the fragment appears.
            StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java)?.view?.let { detail ->
                StartDriver.label(detail).let { it.contains("carol@example.test") && it.contains("1003") } } == true }, 15000))
    }

    /** The list's close icon (onClose) closes it: the room shows again. */
    @Test
    fun theCloseIconClosesTheList() {
        val d = StartDriver()
        val main = openList(d)
        val list = StartDriver.find(main.supportFragmentManager, ParticipantListFragment::class.java)!!.requireView()
        // The close icon is taken as the first ImageView in the list's view tree; the next line
        // confirms by its label that it is the close icon.
        val close = StartDriver.first(list, android.widget.ImageView::class.java)
        assertEquals(d.current.getString(R.string.w_close), StartDriver.label(close))
        close.performClick()
        assertTrue(d.screen(), StartDriver.waitFrames({ StartDriver.find(main.supportFragmentManager, ParticipantListFragment::class.java) == null }, 5000))
        assertEquals("Project team", TalkMenuTest.roomTitle(d))
    }

    @Test
    fun aGroupRoomListsItsMembersAndOneIsEvicted() {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "bob")
        Flows.enterPassword(d, "bob-pass-2")
        assertNotNull(Flows.waitForMain(d))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val room = FenneVan(fenneVanId = 2L, isGroupTalk = true, fenneVanTitle = "Project team")
        host.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ParticipantListFragment.newInstance(room)).commitNow()

        val list = StartDriver.first(host.window.decorView, RecyclerView::class.java)
        val adapter = list.adapter as ParticipantListAdapter
        assertTrue(StartDriver.waitFor({ adapter.getItems().size == 3 }, 10000))
        // The list is measured and laid out by hand so that its rows have view holders before one
        // is looked up by position.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // The member is found by userId 3 rather than by a fixed position, so the test does not
        // depend on the adapter's order.
        val carol = adapter.getItems().indexOfFirst { it.userId == 3L }
        list.findViewHolderForAdapterPosition(carol)!!.itemView.performLongClick()
        val confirm = ShadowDialog.getLatestDialog()
        ((confirm as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
                ?: (confirm as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        // Passes only once the eviction shows in the adapter: two rows remain and none of them has
        // userId 3.
        assertTrue(StartDriver.waitFor({ adapter.getItems().size == 2 }, 10000))
        assertTrue(adapter.getItems().none { it.userId == 3L })
    }
}
