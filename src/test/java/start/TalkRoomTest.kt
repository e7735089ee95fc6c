/*
 * Tests the room screen, FenneVanFragment, both attached alone to a bare FragmentActivity after
 * sign-in and reached through the talk list. Rows are read from the RecyclerView's TalkAdapter
 * items, where index 0 is the newest message. Each test waits for the seeded count, then acts and
 * waits for the count or the first row to change. Sending, ignoring blank text, deleting after
 * confirmation, leaving by back, and the holder class chosen for each message kind are each
 * checked against seed data, some of it altered with Flows.seedWith.
 */
package start

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TalkAdapter
import app.talk.FenneVanFragment
import com.dalmenex.pacd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** TALK-ROOM: a room opens with its messages, newest first, and a typed text is sent to it; system back leaves it. */
@RunWith(RobolectricTestRunner::class)
class TalkRoomTest {

    /**
     * Signs in first, then commits the room fragment with commitNow so that its view exists when
     * the method returns; the seed defaults to Flows.SEED.
     */
    private fun openRoom(id: Long, seed: String = Flows.SEED): FragmentActivity {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(seed), "bob")
        Flows.enterPassword(d, "bob-pass-2")
        assertNotNull(Flows.waitForMain(d))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, FenneVanFragment.newInstance(id)).commitNow()
        return host
    }

    /**
     * Looks up the adapter on every call, so the polling lambdas always read the list the adapter
     * holds at that moment.
     */
    private fun rows(host: FragmentActivity) =
            (host.findViewById<RecyclerView>(R.id.recycler_view).adapter as TalkAdapter).items

    @Test
    fun aRoomShowsItsMessagesAndSendsATypedText() {
        val host = openRoom(1)
        // Room 1 of the default seed holds three messages, and every later assertion relies on
        // that count being reached first.
        assertTrue(StartDriver.waitFor({ rows(host).size == 3 }, 10000))
        assertEquals("Lunch today?", rows(host)[0].messageText)

        host.findViewById<EditText>(R.id.input_field).setText("See you at noon")
        host.findViewById<android.view.View>(R.id.send_text).performClick()

        // A successful send adds a fourth row at index 0, marked as the signed-in user's own
        // message.
        assertTrue(StartDriver.waitFor({ rows(host).size == 4 }, 10000))
        assertEquals("See you at noon", rows(host)[0].messageText)
        assertTrue(rows(host)[0].isMyMessage)
        assertEquals("the field is cleared after sending", "", host.findViewById<EditText>(R.id.input_field).text.toString())
    }

    @Test
    fun theTalkListShowsTheSentMessageAfterBack() {
        val d = StartDriver()
        TalkMenuTest.openRoom(d, Flows.SEED, "Project team")
        val room = OrgJobsTest.find(d, FenneVanFragment::class.java)!!.requireView()
        // the room's messages come after its title: a text sent before them goes when their page replaces the list
        assertTrue(d.screen(), StartDriver.waitFor({ (room.findViewById<RecyclerView>(R.id.recycler_view).adapter as TalkAdapter).items.isNotEmpty() }, 10000))
        room.findViewById<EditText>(R.id.input_field).setText("See you at noon")
        room.findViewById<android.view.View>(R.id.send_text).performClick()
        // Re-reads the first row on each call, so the wait below sees the list after the room's
        // message page has replaced it.
        val sent = { (room.findViewById<RecyclerView>(R.id.recycler_view).adapter as TalkAdapter).items[0].messageText }
        assertTrue(StartDriver.waitFor({ sent() == "See you at noon" }, 10000))
        room.findViewById<android.view.View>(R.id.back_icon).performClick()
        // Passes once the room fragment is gone and the talk list's text contains the sent
        // message.
        assertTrue(d.screen(), Flows.shows(d) { OrgJobsTest.find(d, FenneVanFragment::class.java) == null && it.contains("See you at noon") })
    }

    @Test
    fun systemBackLeavesARoomOpenedFromTheTalkList() {
        val d = StartDriver()
        val main = TalkMenuTest.openRoom(d, Flows.SEED, "Project team")
        // OrgJobsTest.wordless lists the on-screen controls that have no label; an empty list
        // means each control has one.
        assertEquals(d.screen(), emptyList<String>(), OrgJobsTest.wordless(d)) // the list's and the room's controls say what they do
        // Goes through the activity's OnBackPressedDispatcher, the same path a system back takes,
        // rather than the room's own back icon.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(d.screen(), StartDriver.waitFor({ OrgJobsTest.find(d, FenneVanFragment::class.java) == null }, 10000))
    }

    @Test
    fun onlyWhitespaceIsNotSent() {
        val host = openRoom(1)
        assertTrue(StartDriver.waitFor({ rows(host).size == 3 }, 10000))
        host.findViewById<EditText>(R.id.input_field).setText("   ")
        host.findViewById<android.view.View>(R.id.send_text).performClick()
        // The condition never holds, so this simply runs the app for one second. That gives a
        // send, if one were made, time to land before the count is checked.
        StartDriver.waitFor({ false }, 1000)
        assertEquals(3, rows(host).size)
    }

    @Test
    fun anOwnMessageIsDeletedAfterConfirming() {
        val host = openRoom(1)
        assertTrue(StartDriver.waitFor({ rows(host).size == 3 }, 10000))
        val room = host.supportFragmentManager.fragments.first { it is FenneVanFragment } as FenneVanFragment
        val own = rows(host)[0]
        // Calls the room's long-click handler directly for the newest row, at position 0, instead
        // of simulating a touch; the handler opens the confirmation dialog that is read next.
        room.onMessageLongClick(host.findViewById(R.id.recycler_view), own, 0)
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The dialog may be an AndroidX or a platform AlertDialog, and each has its own getButton,
        // so both casts are tried.
        val ok = (confirm as? androidx.appcompat.app.AlertDialog)?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                ?: (confirm as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        ok.performClick()
        // Deletion keeps the row in the list and flags it isRemoved, which is why the item count
        // below stays at three.
        assertTrue(StartDriver.waitFor({ rows(host)[0].isRemoved }, 10000))
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out by hand makes the RecyclerView create its child views, so
        // childCount can show that the removed row is still drawn.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals("the removed row is drawn", 3, list.adapter!!.itemCount)
        assertTrue(list.childCount > 0)
    }

    @Test
    fun aRoomShowsTextImageFileAndContactMessages() {
        // The seed is built from JSON field fragments. The assertion below fixes that room 1 then
        // holds four messages, newest first: a file, a text, an image and a contact card.
        val seed = Flows.seedWith(
                "\"messageType\": \"TEXT\", \"message\": \"Hi Bob\"", "\"messageType\": \"CONTACT\", \"contactId\": 103, \"message\": \"\"",
                "\"messageType\": \"TEXT\", \"message\": \"Hi Alice\"", "\"messageType\": \"IMAGE\", \"message\": \"\", \"fileData\": {\"fileName\": \"scan.png\", \"mimeType\": \"image/png\"}",
                "\"talkMessageId\": 4, \"fenneVanId\": 2, \"userId\": 1, \"messageType\": \"TEXT\"", "\"talkMessageId\": 4, \"fenneVanId\": 1, \"userId\": 1, \"messageType\": \"OTHER_FILE\", \"fileData\": {\"fileName\": \"minutes.pdf\", \"fileSize\": 2048}")
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(seed), "bob")
        Flows.enterPassword(d, "bob-pass-2")
        assertNotNull(Flows.waitForMain(d))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, FenneVanFragment.newInstance(1)).commitNow()
        assertTrue(StartDriver.waitFor({ rows(host).size == 4 }, 10000))
        assertEquals(listOf("OTHER_FILE", "TEXT", "IMAGE", "CONTACT"), rows(host).map { it.messageType })

        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals("every kind gets its row", 4, list.childCount)
        // room for every row: the incoming ones are taller (the sender's name and avatar)
        val tall = { list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 4000) }
        // The contact card's name appears after the row is bound, so the list is measured and laid
        // out again on each poll until its label contains the name.
        StartDriver.waitFor({ tall(); StartDriver.label(list).contains("Carol Chen") }, 10000)
        tall()
        val shown = StartDriver.label(list)
        assertTrue(shown, shown.contains("Lunch today?"))
        assertTrue("the contact card shows its name: $shown", shown.contains("Carol Chen"))
        // alice's messages (the file and the contact card) are incoming rows, bob's own are outgoing
        val holders = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.sortedBy { it.bindingAdapterPosition }
        // With rows in the order OTHER_FILE, TEXT, IMAGE, CONTACT, the first and last are
        // incoming. The middle two are the signed-in user's own and are not.
        assertEquals(listOf(true, false, false, true), holders.map { it is app.model.message.IncomingRowHolder })
    }

    @Test
    fun aColleaguesTextIsAnIncomingRowAndAnOwnTextAnOutgoingOne() {
        val host = openRoom(1)
        assertTrue(StartDriver.waitFor({ rows(host).size == 3 }, 10000))
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Keyed by adapter position, so holders[2] is the holder of rows[2] whatever the child
        // order is.
        val holders = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.associateBy { it.bindingAdapterPosition }
        assertEquals("Hi Bob", rows(host)[2].messageText)
        assertTrue(holders[2] is app.model.message.IncomingRowHolder)
        assertTrue(StartDriver.label(holders[2]!!.itemView), StartDriver.label(holders[2]!!.itemView).contains("Hi Bob"))
        // The newest row, at position 0, gets a FooterRowHolder rather than an incoming one, yet
        // it still shows its text.
        assertTrue(holders[0] is app.model.message.FooterRowHolder)
        assertTrue(StartDriver.label(holders[0]!!.itemView).contains("Lunch today?"))
    }

    @Test
    fun anOwnImageRowsBindingHoldsItsRow() {
        val host = openRoom(1, Flows.seedWith("\"messageType\": \"TEXT\", \"message\": \"Hi Alice\"", "\"messageType\": \"IMAGE\", \"message\": \"\", \"fileData\": {\"fileName\": \"scan.png\", \"mimeType\": \"image/png\"}"))
        assertTrue(StartDriver.waitFor({ rows(host).size == 3 }, 10000))
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { it is app.model.message.SummaryCardHolder }
        // The binding attached to the row's view must hold this same holder instance, so
        // assertSame compares identity, not equality.
        assertSame("the row's binding holds the row it was given", row, androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.ChatOutImageBinding>(row.itemView)!!.item)
    }
}
