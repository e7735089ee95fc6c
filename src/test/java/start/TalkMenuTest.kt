package start

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.ApiException
import app.callback2.TalkMenuCallback
import app.fennevan.FenneVanTitleDialogFragment
import app.talk.FenneVan
import app.talk.FenneVanFragment
import app.ui.binding.SearchBarBinding3
import androidx.databinding.DataBindingUtil
import com.dalmenex.pacd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import talklist.TalkListFragment

/**
 * TALK-FAVORITE and TALK-RENAME: the room menu's rows say what they do and its favourite row marks
 * the room a favourite, and the menu opened next offers to remove it; the rename dialog renames it.
 */
@RunWith(RobolectricTestRunner::class)
class TalkMenuTest {

    private val room = FenneVan(fenneVanId = 2L, isGroupTalk = true, fenneVanTitle = "Project team")

    private var driver: StartDriver? = null

    @After
    fun closeScreens() = StartDriver.closeScreens(driver)

    private fun signedInHost(): FragmentActivity {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "bob")
        Flows.enterPassword(d, "bob-pass-2")
        assertNotNull(Flows.waitForMain(d))
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun theMenuRowsSayWhatTheyDoAndTheFavouriteRowMarksTheRoom() {
        val d = StartDriver().also { driver = it }
        openRoom(d, Flows.SEED, "Project team")
        openMenu(d)
        for (row in listOf("お気に入りに追加", "トークルーム名を変更", "参加者一覧", "メンバーを招待", "閉じる")) {
            assertTrue(d.screen(), d.screen().contains(row))
        }
        Flows.tap(d, "お気に入りに追加")
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("お気に入りから削除") }, 10000))
        reopenMenu(d) // the next menu of the same visit starts from the changed room
        Flows.tap(d, "お気に入りから削除")
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("お気に入りに追加") }, 10000))
        reopenMenu(d)
        assertTrue(d.screen(), d.screen().contains("お気に入りに追加"))
    }

    private fun reopenMenu(d: StartDriver) {
        Flows.tap(d, "閉じる")
        assertTrue(d.screen(), StartDriver.waitFor({ !d.screen().contains("参加者一覧") }, 10000))
        openMenu(d)
    }

    /** A one-to-one room's menu offers no invite: inviting acts on group rooms only. */
    @Test
    fun aOneToOneRoomsMenuOffersNoInvite() {
        val d = StartDriver().also { driver = it }
        openRoom(d, Flows.SEED, "Alice Abe")
        OrgJobsTest.find(d, FenneVanFragment::class.java)!!.requireView().findViewById<View>(R.id.menu_icon).performClick()
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("お気に入りに追加") }, 10000))
        assertTrue(d.screen(), !d.screen().contains("メンバーを招待"))
    }

    private class Titles : TalkMenuCallback {
        var title: String? = null
        override fun onTitleChanged(title: String?) { this.title = title }
        override fun onApiError(error: ApiException) {}
    }

    private lateinit var dialog: FenneVanTitleDialogFragment

    private fun renameTo(host: FragmentActivity, name: String): Titles {
        val titles = Titles()
        dialog = FenneVanTitleDialogFragment.newInstance(room)
        dialog.setTalkMenuCallback(titles)
        dialog.show(host.supportFragmentManager, "rename")
        StartDriver.waitFor({ dialog.view != null }, 10000)
        DataBindingUtil.getBinding<SearchBarBinding3>(dialog.requireView())!!.searchEdit.setText(name)
        dialog.requireView().findViewById<View>(R.id.send).performClick()
        StartDriver.waitFor({ titles.title != null }, 10000)
        return titles
    }

    @Test
    fun aNewNameIsSavedAndReported() {
        assertEquals("Kick-off crew", renameTo(signedInHost(), "Kick-off crew").title)
    }

    /** Once the name is cleared its clear icon is gone, and a tap where it was is the field's own. */
    @Test
    fun aTapWhereTheClearIconWasIsTheFieldsOwn() {
        val host = signedInHost()
        dialog = FenneVanTitleDialogFragment.newInstance(room)
        dialog.show(host.supportFragmentManager, "rename")
        StartDriver.waitFor({ dialog.view != null }, 10000)
        val field = DataBindingUtil.getBinding<SearchBarBinding3>(dialog.requireView())!!.searchEdit
        field.setText("")
        val tap = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, field.width - 37f, 37f, 0)
        assertTrue(field.onTouchEvent(tap))
    }

    @Test
    fun anEmptyNameOnlyWarns() {
        val host = signedInHost()
        assertNull(renameTo(host, "").title)
        val warning = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue("a warning shows over the rename dialog", warning != null && warning !== dialog.dialog)
    }

    companion object {
        /** Signs bob in on a server with seed, opens the talk tab and taps the room titled so; its title shows once loaded. */
        fun openRoom(d: StartDriver, seed: String, title: String): FragmentActivity {
            Flows.openMain(d, seed, "bob", "bob-pass-2")
            Flows.tap(d, "トーク")
            val main = d.current as FragmentActivity
            assertTrue(d.screen(), StartDriver.waitFor({ OrgJobsTest.find(d, TalkListFragment::class.java)?.view != null }, 10000))
            assertTrue(d.screen(), Flows.shows(d) { it.contains(title) })
            Flows.tap(d, title)
            assertTrue(d.screen(), StartDriver.waitFrames({ roomTitle(d) == title }, 15000))
            return main
        }

        /** The open room's title, once it is loaded. */
        fun roomTitle(d: StartDriver) =
            OrgJobsTest.find(d, FenneVanFragment::class.java)?.view?.findViewById<TextView>(R.id.title_text)?.text?.toString()

        /** Taps the open room's menu icon; the menu shows. */
        fun openMenu(d: StartDriver) {
            OrgJobsTest.find(d, FenneVanFragment::class.java)!!.requireView().findViewById<View>(R.id.menu_icon).performClick()
            assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("参加者一覧") }, 10000))
        }
    }
}
