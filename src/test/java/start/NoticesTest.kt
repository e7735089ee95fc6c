package start

import androidx.fragment.app.FragmentActivity
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.notification.NotificationDetailFragment
import app.notification.NotificationListViewModel
import app.repository.PagingRepository
import com.dalmenex.v2.screen.main.MainFragment
import information.model.InformationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import notification.NotificationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * INFO-LIST and INFO-DETAIL through the notices tab's view model (what NotificationListScreen shows):
 * the server's notices newest first, unread marked; reading one marks it read and asks for its page.
 * From the main screen: the notices tab's unread mark, and すべて既読 (INFO-READ-ALL).
 */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {

    private var driver: StartDriver? = null

    @After
    fun closeScreens() = StartDriver.closeScreens(driver)

    private fun mainTabs(d: StartDriver) =
        (d.current as FragmentActivity).supportFragmentManager.findFragmentByTag(MainFragment::class.java.name) as MainFragment

    /** The notice's page is open over the list (the list's row shows the same texts), once the server has marked it read. */
    private fun detailShown(tabs: MainFragment) =
        tabs.childFragmentManager.fragments.any { it is NotificationDetailFragment && it.view?.isShown == true }

    /** Signs alice in, waits for the notices tab's unread mark and taps the tab; its list once it shows the server's notices. */
    private fun openNotices(): Pair<StartDriver, MainFragment> {
        val d = StartDriver().also { driver = it }
        Flows.openMain(d, Flows.SEED)
        val tabs = mainTabs(d)
        assertTrue(StartDriver.waitFor({ tabs.bottomNavigation.isBadgeVisible(tabs.tabIndexMap["INFORMATION"]!!) }, 10000))
        Flows.tap(d, "お知らせ")
        assertTrue(d.screen(), StartDriver.waitFor({ tabs.informationFragment.view != null }, 10000))
        assertTrue(d.screen(), Flows.shows(d) { it.contains("Welcome") })
        return Pair(d, tabs)
    }

    /** The server's answer to the badge's own question (GET allInformationReadStatus): has the user read every notice? */
    private fun serverAllRead(): Boolean? {
        var allRead: Boolean? = null
        PagingRepository.getInstance().observeItems().subscribe({ allRead = it.allReadStatus }, {})
        StartDriver.waitFor({ allRead != null }, 10000)
        return allRead
    }

    @Test
    fun theNoticesTabIsMarkedUnreadWithNoCountOnItOrOnTalk() {
        val (d, tabs) = openNotices()
        val notices = tabs.tabIndexMap["INFORMATION"]!!
        assertEquals("a mark, not the tab's place", "●", tabs.bottomNavigation.getNotification(notices).toString())
        // one of the two notices read: the other keeps the mark on the notices tab, and only there
        Flows.tap(d, "Welcome")
        assertTrue(d.screen(), StartDriver.waitFrames({ detailShown(tabs) }, 10000))
        StartDriver.waitFrames({ false }, 500)
        assertTrue(tabs.bottomNavigation.isBadgeVisible(notices))
        assertEquals("●", tabs.bottomNavigation.getNotification(notices).toString())
        assertFalse(tabs.bottomNavigation.isBadgeVisible(tabs.tabIndexMap["GOTALK"]!!))
    }

    /** System back on a notice's detail closes it, as its back icon does: the notice list shows, the tab stays. */
    @Test
    fun systemBackOnANoticeShowsTheList() {
        val (d, tabs) = openNotices()
        Flows.tap(d, "Welcome")
        assertTrue(d.screen(), StartDriver.waitFrames({ detailShown(tabs) }, 10000))
        (d.current as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(d.screen(), StartDriver.waitFrames({ tabs.childFragmentManager.fragments.none { it is NotificationDetailFragment } }, 10000))
        assertTrue(d.screen(), tabs.bottomNavigation.currentItem == tabs.tabIndexMap["INFORMATION"] && d.screen().contains("Maintenance"))
    }

    @Test
    fun readAllReachesTheServerAndLastsAfterALaunch() {
        val (d, tabs) = openNotices()
        val notices = tabs.tabIndexMap["INFORMATION"]!!
        Flows.tap(d, "すべて既読")
        assertTrue(StartDriver.waitFrames({ !tabs.bottomNavigation.isBadgeVisible(notices) }, 10000))

        while (StartDriver.nextStarted() != null) { } // the permission request of the first start
        d.launch()
        assertNotNull(d.screen(), d.follow(10000))
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("その他") }, 10000))
        assertEquals(true, serverAllRead())
        assertFalse(mainTabs(d).bottomNavigation.isBadgeVisible(notices))
    }

    private val sameId = object : DiffUtil.ItemCallback<InformationModel>() {
        override fun areItemsTheSame(a: InformationModel, b: InformationModel) = a.informationId == b.informationId
        override fun areContentsTheSame(a: InformationModel, b: InformationModel) = a == b
    }
    private val noUpdates = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }

    @Test
    fun theNoticesAreListedAndReadingOneMarksItRead() {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), Flows.waitForMain(d))

        val viewModel = NotificationListViewModel(PagingRepository.getInstance())
        val list = AsyncPagingDataDiffer(sameId, noUpdates, Dispatchers.Main, Dispatchers.Main)
        val scope = MainScope()
        scope.launch { viewModel.notifications.collectLatest { list.submitData(it) } }
        assertTrue(StartDriver.waitFor({ list.snapshot().items.size == 2 }, 10000))
        val notices = list.snapshot().items
        assertEquals(listOf("Maintenance", "Welcome"), notices.map { it.title })
        // alice has read neither notice
        assertFalse(notices.any { viewModel.state.value.readNotificationUiState.isRead(it) })

        val welcome = notices.first { it.title == "Welcome" }
        viewModel.changeReadStatus(welcome)
        assertTrue(StartDriver.waitFor({ viewModel.state.value.showNotificationDetail == welcome }, 10000))
        val state = viewModel.state.value
        assertTrue(state.readNotificationUiState.isRead(welcome))
        // the other notice is still unread, so the tab's badge stays
        assertEquals(NotificationState.Success(isAllRead = false), state.readNotificationRequestUiState)
        scope.cancel()
    }
}
