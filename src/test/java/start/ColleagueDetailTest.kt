package start

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.contactdetail.ContactDetailFragment
import app.profile.ContactPhoneView
import app.schedule.ScheduleDialog
import com.dalmenex.v2.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CONTACT-DETAIL-INTERNAL and SCHEDULE-VIEW: a colleague tapped in the directory tab opens his own
 * detail (fragment_internal_contact_detail, ContactDetailPresenter) with what the server has of him.
 */
@RunWith(RobolectricTestRunner::class)
class ColleagueDetailTest {

    /** Lets frames pass while waiting, so lists and the detail lay out what they were given. */
    private fun shows(cond: () -> Boolean) = StartDriver.waitFrames(cond, 30000)

    private var driver: StartDriver? = null

    /**
     * Closes the screens this test opened, so that their presenters drop their server calls before
     * the next test starts (a call answered late would land in the next test's app).
     */
    @After
    fun closeScreens() = StartDriver.closeScreens(driver)

    /** Signs alice in on a server with this seed and taps Bob Brown in the directory tab. */
    private fun openBob(seed: String): Pair<StartDriver, ContactDetailFragment> {
        val d = StartDriver()
        driver = d
        Flows.enterHost(d, StartDriver.startServer(seed), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), d.follow(30000))
        val list = d.current.findViewById<RecyclerView>(R.id.recycler_view_4)
        assertTrue(d.screen(), shows { list.adapter?.itemCount == 3 })
        list.scrollToPosition(1)
        assertTrue(d.screen(), shows { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val main = d.current as FragmentActivity
        assertTrue(d.screen(), shows { (StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java) as? ContactDetailFragment)?.view != null })
        return d to StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java) as ContactDetailFragment
    }

    private fun texts(v: View): String = StringBuilder().also { lines(v, it) }.toString()

    private fun lines(v: View, b: StringBuilder) {
        if (!v.isShown) return
        if (v is android.widget.TextView) b.append(v.text).append('\n')
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) lines(v.getChildAt(i), b)
    }

    private fun rows(v: View): List<ContactPhoneView> =
        if (v is ContactPhoneView) listOf(v) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else emptyList()

    @Test
    fun aColleagueShowsHisNumbersMailAndDivisionAndHisExtensionOffersACall() {
        val (_, detail) = openBob(Flows.SEED)
        val root = detail.requireView()
        assertTrue(texts(root), shows { texts(root).let { it.contains("Bob Brown") && it.contains("1002") && it.contains("bob@example.test") } })
        // Tapping the extension row offers the ways to call it.
        val choices = { StartDriver.dialogs().count { StartDriver.first(it.window!!.decorView, android.widget.ProgressBar::class.java) == null } }
        val shown = choices()
        rows(root).first { it.obsContent.get() == "1002" }.binding.root.findViewById<View>(R.id.r_c_ll).performClick()
        assertTrue(shows { choices() > shown })
    }

    @Test
    fun theTalkButtonOpensATalkRoomWithHim() {
        val (d, detail) = openBob(Flows.SEED)
        val talk = detail.requireView().findViewById<View>(R.id.talkButton)
        assertTrue(texts(detail.requireView()), shows { talk.isShown })
        talk.performClick()
        val main = d.current as FragmentActivity
        assertTrue(d.screen(), shows { StartDriver.find(main.supportFragmentManager, app.talk.FenneVanFragment::class.java) != null })
    }

    /** A colleague the server keeps no user for (INVALID_CONTACT): his talk button says the talk can't be used. */
    @Test
    fun aTalkWithAColleagueWithoutAUserSaysItCantBeUsed() {
        val d = StartDriver()
        driver = d
        Flows.enterHost(d, StartDriver.startServer(Flows.seedWith("\"contacts\": [", "\"contacts\": [{\"id\": 109, \"contactType\": 0, " +
            "\"fullname\": \"Gina Gray\", \"divisionIds\": [3], \"extensionNum\": \"1009\", \"createdAt\": 1700000100},")), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), d.follow(30000))
        assertTrue(d.screen(), shows { d.screen().contains("Gina Gray") })
        val main = d.current as FragmentActivity
        ContactDetailFragment.open(main, com.dalmenex.v2.data.model.Contact().apply { id = 109; contactType = 0; fullname = "Gina Gray" }, 0)
        val detail = { StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java)?.view }
        assertTrue(d.screen(), shows { detail()?.let { texts(it).contains("1009") } == true })
        detail()!!.findViewById<View>(R.id.talkButton).performClick()
        val missing = main.getString(R.string.talk_missing)
        assertTrue(d.screen(), shows { StartDriver.dialogs().any { texts(it.window!!.decorView).contains(missing) } })
    }

    @Test
    fun theGroupButtonOpensTheGroupsHeIsIn() {
        val (d, detail) = openBob(Flows.SEED)
        assertTrue(texts(detail.requireView()), shows { texts(detail.requireView()).contains("1002") })
        detail.requireView().findViewById<View>(R.id.addGroupButton).performClick()
        assertTrue(d.screen(), shows { StartDriver.dialogs().any { texts(it.window!!.decorView).contains("Project team") } })
    }

    /** CONTACT-LOCATION from the detail: Bob's phone is his one place, so his floor map is asked for at once. */
    @Test
    fun hisLocationOpensHisFloorMap() {
        val (d, detail) = openBob(Flows.SEED)
        val place = detail.requireView().findViewById<View>(R.id.linkedLocationView)
        assertTrue(texts(detail.requireView()), shows { place.isShown && place.isClickable })
        place.performClick()
        val main = d.current as FragmentActivity
        assertTrue(d.screen(), shows { main.supportFragmentManager.findFragmentByTag(map.floor.MapFragment::class.java.name) != null })
    }

    @Test
    fun theScheduleRowOpensTheColleaguesCalendar() {
        val (_, detail) = openBob(Flows.SEED)
        val row = detail.requireView().findViewById<View>(R.id.schedules_container)
        assertTrue(texts(detail.requireView()), shows { row.isShown })
        row.performClick()
        assertTrue(shows { (detail.childFragmentManager.findFragmentByTag(ScheduleDialog.TAG) as? ScheduleDialog)?.dialog?.isShowing == true })
        val dialog = (detail.childFragmentManager.findFragmentByTag(ScheduleDialog.TAG) as ScheduleDialog).requireDialog()
        assertTrue(shows { texts(dialog.window!!.decorView).contains("Design review") })
    }

    @Test
    fun hisMicrosoft365PresenceShowsItsIcon() {
        val (_, detail) = openBob(Flows.SEED)
        val binding = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.CallHistoryItemBinding2>(detail.requireView())!!
        assertTrue(texts(detail.requireView()), shows { binding.phoneIcon.isShown })
    }

    @Test
    fun withoutPresenceTheIconStaysHidden() {
        val (_, detail) = openBob(Flows.seedWith("\"o365StatusAvailable\": true", "\"o365StatusAvailable\": false"))
        val binding = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.CallHistoryItemBinding2>(detail.requireView())!!
        assertTrue(shows { texts(detail.requireView()).contains("1002") })
        assertTrue(!binding.phoneIcon.isShown)
    }

    /** A one-hour schedule event on 2099-01-05. */
    private fun event(privateAndNotMine: Boolean, location: String) = app.schedule.ScheduleInfo(
        app.schedule.ScheduleRangeTime(true, false, java.util.Date(4071258000000L), java.util.Date(4071261600000L)),
        app.schedule.ScheduleSubject(privateAndNotMine, "Design review", app.model.enums.FreeBusyStatus.BUSY), location)

    /** The schedule dialog showing these events, and its list. */
    private fun scheduleList(vararg events: app.schedule.ScheduleInfo): RecyclerView {
        val host = org.robolectric.Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScheduleDialog.newInstance(events.toList(), 0).show(host.supportFragmentManager, ScheduleDialog.TAG)
        assertTrue(shows { host.supportFragmentManager.findFragmentByTag(ScheduleDialog.TAG)?.view != null })
        val list = StartDriver.first(host.supportFragmentManager.findFragmentByTag(ScheduleDialog.TAG)!!.requireView(), RecyclerView::class.java)
        assertTrue(shows { list.childCount == events.size })
        return list
    }

    /** SCHEDULE-VIEW: another user's private event, shown on the card of an event with a place, shows no place. */
    @Test
    fun aPrivateEventShowsNoPlaceOfTheCardsEventBefore() {
        val list = scheduleList(event(false, "Room A"))
        assertTrue(texts(list), shows { texts(list).contains("Room A") })
        @Suppress("UNCHECKED_CAST")
        (list.adapter as app.adapter.base.BaseListAdapter<*, app.schedule.ScheduleInfo>).setItems(listOf(event(true, "")))
        assertTrue(texts(list), shows { texts(list).contains(list.context.getString(R.string.schedule_private)) })
        assertTrue(texts(list), !texts(list).contains("Room A"))
    }

    /** SCHEDULE-VIEW: a card that showed an event, then a header (no start time), then an event again, shows each one's own time and place of the caption. */
    @Test
    fun aCardShowsOnlyItsOwnTimeAndCaptionPlace() {
        val list = scheduleList(event(false, "Room A"))
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as app.adapter.base.BaseListAdapter<*, app.schedule.ScheduleInfo>
        val header = app.schedule.ScheduleInfo(app.schedule.ScheduleRangeTime(true, false, java.util.Date(Long.MIN_VALUE), java.util.Date(Long.MIN_VALUE)),
            app.schedule.ScheduleSubject(false, "Now", app.model.enums.FreeBusyStatus.UNKNOWN), "")
        adapter.setItems(listOf(header))
        assertTrue(texts(list), shows { texts(list).contains("Now") })
        assertTrue(texts(list), !texts(list).contains("~"))
        adapter.setItems(listOf(event(false, "Room A")))
        assertTrue(texts(list), shows { texts(list).contains("~") })
        val caption = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.CardItemBinding2>(list.getChildAt(0))!!.cardCaption
        assertTrue(0 == (caption.layoutParams as android.view.ViewGroup.MarginLayoutParams).leftMargin)
    }
}
