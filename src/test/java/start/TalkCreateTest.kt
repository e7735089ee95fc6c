package start

import adapter.ContactAdapter
import adapters.ParticipantListAdapter
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.fennevan.FenneVanTitleDialogFragment
import app.talk.FenneVanFragment
import app.talk.create.TalkCreateFragment
import app.ui.binding.SearchBarBinding3
import com.dalmenex.pacd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talk.participant.ParticipantListFragment
import talklist.TalkListFragment

/**
 * TALK-CREATE and TALK-INVITE: from the talk tab's add icon, colleagues picked and confirmed with the
 * strip's button start a talk; from a group room's menu, the ones picked are invited. The search box
 * finds colleagues by what is typed into it.
 */
@RunWith(RobolectricTestRunner::class)
class TalkCreateTest {

    private var driver: StartDriver? = null

    @After
    fun closeScreens() = StartDriver.closeScreens(driver)

    /** Signs bob in (the seed has a fourth colleague, Dave Doi, and the changes more names) and taps the talk tab's add icon. */
    private fun openCreate(vararg more: String): Pair<StartDriver, View> {
        val d = StartDriver().also { driver = it }
        Flows.openMain(d, Flows.seedWith("\"users\": [", "\"users\": [\n    {\"userId\": 4, \"contactId\": 104, \"accountId\": \"dave\", "
                + "\"fullname\": \"Dave Doi\", \"fullnameKana\": \"doi dave\", \"divisionIds\": [3], \"position\": \"Engineer\"},", *more), "bob", "bob-pass-2")
        Flows.tap(d, "トーク")
        assertTrue(d.screen(), StartDriver.waitFor({ OrgJobsTest.find(d, TalkListFragment::class.java)?.view != null }, 10000))
        OrgJobsTest.find(d, TalkListFragment::class.java)!!.requireView().findViewById<View>(R.id.action_add).performClick()
        return d to colleagues(d)
    }

    /** The create screen on top, once it lists the colleagues. */
    private fun colleagues(d: StartDriver): View {
        assertTrue(d.screen(), Flows.shows(d) { OrgJobsTest.find(d, TalkCreateFragment::class.java)?.view != null })
        val create = OrgJobsTest.find(d, TalkCreateFragment::class.java)!!.requireView()
        assertTrue(d.screen(), Flows.shows(d) { StartDriver.label(create).contains("Alice Abe") })
        return create
    }

    /** Scrolls the create screen's list to that colleague and taps his row. */
    private fun pick(d: StartDriver, name: String) {
        val list = OrgJobsTest.find(d, TalkCreateFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val row = (list.adapter as ContactAdapter).data.indexOfFirst { it.fullname == name }
        list.scrollToPosition(row)
        assertTrue(d.screen(), StartDriver.waitFrames({ list.findViewHolderForAdapterPosition(row) != null }, 10000))
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** Taps the strip's confirm button, which a pick enables. */
    private fun confirm(d: StartDriver, label: String) {
        val button = OrgJobsTest.find(d, TalkCreateFragment::class.java)!!.requireView().findViewById<View>(R.id.input_field)
            .findViewById<View>(R.id.title_text)
        assertEquals(label, StartDriver.label(button))
        assertTrue("a pick enables the button", StartDriver.waitFrames({ button.isEnabled }, 10000))
        Flows.tap(d, label)
    }

    private fun openedRoom(d: StartDriver): Long {
        assertTrue(d.screen(), Flows.shows(d) { OrgJobsTest.find(d, FenneVanFragment::class.java)?.view != null })
        return OrgJobsTest.find(d, FenneVanFragment::class.java)!!.requireArguments().getLong(FenneVanFragment.ARG_TALK_ROOM_ID)
    }

    @Test
    fun twoColleaguesStartANamedTalkAndAThirdIsInvited() {
        val (d, _) = openCreate()
        pick(d, "Carol Chen")
        pick(d, "Alice Abe")
        // each chosen one's chip has its own remove icon, named after him
        assertTrue(d.screen(), StartDriver.waitFrames({ d.clickables().map { StartDriver.label(it) }
            .containsAll(listOf("Carol Chenの選択を解除", "Alice Abeの選択を解除")) }, 10000))
        confirm(d, "トークを開始")
        // several colleagues: the group's name is asked first
        assertTrue(d.screen(), StartDriver.waitFor({ OrgJobsTest.find(d, FenneVanTitleDialogFragment::class.java)?.view != null }, 10000))
        val name = OrgJobsTest.find(d, FenneVanTitleDialogFragment::class.java)!!.requireView()
        DataBindingUtil.getBinding<SearchBarBinding3>(name)!!.searchEdit.setText("Lunch club")
        name.findViewById<View>(R.id.send).performClick()
        assertEquals("a new room, not one of the seeded two", 3L, openedRoom(d))
        assertTrue(d.screen(), StartDriver.waitFrames({ TalkMenuTest.roomTitle(d) == "Lunch club" }, 15000))

        TalkMenuTest.openMenu(d)
        Flows.tap(d, "メンバーを招待")
        colleagues(d)
        pick(d, "Dave Doi")
        confirm(d, "招待する")
        assertTrue(d.screen(), Flows.shows(d) { OrgJobsTest.find(d, TalkCreateFragment::class.java) == null })
        TalkMenuTest.openMenu(d)
        Flows.tap(d, "参加者一覧")
        assertTrue(d.screen(), StartDriver.waitFor({ OrgJobsTest.find(d, ParticipantListFragment::class.java)?.view != null }, 10000))
        val members = StartDriver.first(OrgJobsTest.find(d, ParticipantListFragment::class.java)!!.requireView(), RecyclerView::class.java)
        assertTrue(d.screen(), StartDriver.waitFor({ (members.adapter as ParticipantListAdapter).getItems().map { it.fullName }.toSet() ==
            setOf("Bob Brown", "Carol Chen", "Alice Abe", "Dave Doi") }, 10000))
    }

    /** A row's checkbox shows the row's choice: tapped, it chooses the colleague (the strip shows him) or drops him, as the row does. */
    @Test
    fun theCheckboxFollowsTheRowsChoice() {
        val (d, create) = openCreate()
        val list = create.findViewById<RecyclerView>(R.id.recycler_view)
        val row = (list.adapter as ContactAdapter).data.indexOfFirst { it.fullname == "Carol Chen" }
        val box = { list.findViewHolderForAdapterPosition(row)?.itemView?.let { StartDriver.first(it, android.widget.CheckBox::class.java) } }
        val strip = create.findViewById<View>(R.id.input_field)
        list.scrollToPosition(row)
        assertTrue(d.screen(), StartDriver.waitFrames({ box() != null }, 10000))
        box()!!.performClick()
        assertTrue(d.screen(), StartDriver.waitFrames({ box()?.isChecked == true && strip.isShown && StartDriver.label(strip).contains("Carol") }, 10000))
        assertEquals(d.screen(), emptyList<String>(), OrgJobsTest.wordless(d)) // the screen's controls, the chosen one's too, say what they do
        box()!!.performClick()
        assertTrue(d.screen(), StartDriver.waitFrames({ box()?.isChecked == false && !strip.isShown }, 10000))
    }

    /** A colleague picked and dropped again at once: the strip's late scroll to its last chip finds it empty, and the screen stays. */
    @Test
    fun aPickDroppedAtOnceLeavesTheScreen() {
        val (d, create) = openCreate()
        pick(d, "Carol Chen")
        pick(d, "Carol Chen")
        val strip = create.findViewById<View>(R.id.input_field)
        assertTrue(d.screen(), StartDriver.waitFrames({ !strip.isShown }, 10000))
        StartDriver.waitFrames({ false }, 1000) // the strip's scroll runs 300 ms after a change
        assertTrue(d.screen(), OrgJobsTest.find(d, TalkCreateFragment::class.java)?.isResumed == true)
    }

    @Test
    fun oneColleagueStartsATalkWithHimAtOnce() {
        val (d, _) = openCreate()
        pick(d, "Carol Chen")
        confirm(d, "トークを開始")
        assertEquals(3L, openedRoom(d))
    }

    @Test
    fun theSearchBoxKeepsWhatIsTypedAndFindsByIt() {
        val (d, create) = openCreate()
        val box = create.findViewById<EditText>(R.id.search_input)
        for (key in "Carol") box.append(key.toString())
        assertEquals("Carol", box.text.toString())
        val list = create.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(d.screen(), Flows.shows(d) { list.adapter!!.itemCount == 1 && StartDriver.label(list).contains("Carol Chen") })
    }

    @Test
    fun aWordNobodyHasIsNamedUntilAnotherIsTyped() {
        val (d, create) = openCreate()
        val box = create.findViewById<EditText>(R.id.search_input)
        box.setText("Zed")
        assertTrue(d.screen(), Flows.shows(d) { it.contains("「Zed」に該当する結果がありません") })
        box.append("a")
        assertFalse(d.screen(), d.screen().contains("該当する結果がありません"))
    }

    /** A start the server refuses (the colleague's account is gone) is told, and the next pick still starts a talk. */
    @Test
    fun aRefusedStartLetsTheNextPickStartATalk() {
        val (d, _) = openCreate("\"contacts\": [", "\"contacts\": [\n    {\"id\": 299, \"contactType\": 0, \"fullname\": \"Gil Gone\", \"fullnameKana\": \"gone gil\", \"divisionIds\": [3]},")
        pick(d, "Gil Gone")
        confirm(d, "トークを開始")
        assertTrue(d.screen(), Flows.shows(d) { it.contains("トークを利用できません。") })
        Flows.tap(d, "OK")
        pick(d, "Gil Gone")
        pick(d, "Carol Chen")
        confirm(d, "トークを開始")
        assertEquals(3L, openedRoom(d))
    }

    /** A search finding more than a page, scrolled to its end twice before the next page came: each colleague shows once. */
    @Test
    fun aSearchScrolledToItsEndTwiceShowsEachColleagueOnce() {
        val temps = (1..17).joinToString("") { ",\n    {\"userId\": ${10 + it}, \"contactId\": ${110 + it}, \"accountId\": \"temp$it\", " +
            "\"fullname\": \"Temp $it\", \"fullnameKana\": \"temp $it\", \"divisionIds\": [3]}" }
        val (d, create) = openCreate("\n  ],\n  \"companies\": [", "$temps\n  ],\n  \"companies\": [")
        create.findViewById<EditText>(R.id.search_input).setText("Temp")
        val list = create.findViewById<RecyclerView>(R.id.recycler_view)
        val ids = { (list.adapter as ContactAdapter).data.map { it.id } }
        assertTrue(d.screen(), Flows.shows(d) { ids().size == 15 && StartDriver.label(list).contains("Temp 1") })
        list.scrollBy(0, 100000) // the last row comes into sight: the next page is asked for
        list.scrollBy(0, -1) // the list still moves before that page has come
        assertTrue(d.screen(), StartDriver.waitFrames({ ids().size >= 17 }, 15000))
        StartDriver.waitFrames({ false }, 2000)
        assertEquals(ids().toString(), 17, ids().size)
        assertEquals(ids().toString(), 17, ids().toSet().size)
    }
}
