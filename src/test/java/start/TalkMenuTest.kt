package start

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.api.ApiException
import app.callback2.TalkMenuCallback
import app.fennevan.FenneVanTitleDialogFragment
import app.fennevan.TalkMenuDialogFragment
import app.talk.FenneVan
import app.ui.binding.NameCardItemBinding
import app.ui.binding.SearchBarBinding3
import androidx.databinding.DataBindingUtil
import com.dalmenex.pacd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** TALK-FAVORITE and TALK-RENAME: the room menu marks the room a favourite; the rename dialog renames it. */
@RunWith(RobolectricTestRunner::class)
class TalkMenuTest {

    private val room = FenneVan(fenneVanId = 2L, isGroupTalk = true, fenneVanTitle = "Project team")

    private fun signedInHost(): FragmentActivity {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "bob")
        Flows.enterPassword(d, "bob-pass-2")
        assertNotNull(Flows.waitForMain(d))
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun theMenuMarksAndUnmarksTheRoomAsFavourite() {
        val host = signedInHost()
        val menu = TalkMenuDialogFragment.newInstance(room)
        menu.show(host.supportFragmentManager, "menu")
        StartDriver.waitFor({ menu.view != null }, 10000)
        val favourite = DataBindingUtil.getBinding<NameCardItemBinding>(menu.requireView())!!.subtitleText
        assertTrue("group rooms offer rename and participants", menu.getOptionsVisible().get())

        favourite.performClick()
        assertTrue(StartDriver.waitFor({ menu.getSubtitleEnabled().get() }, 10000))
        favourite.performClick()
        assertTrue(StartDriver.waitFor({ !menu.getSubtitleEnabled().get() }, 10000))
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
        dialog.onClick(View(host).apply { id = R.id.send })
        StartDriver.waitFor({ titles.title != null }, 10000)
        return titles
    }

    @Test
    fun aNewNameIsSavedAndReported() {
        assertEquals("Kick-off crew", renameTo(signedInHost(), "Kick-off crew").title)
    }

    @Test
    fun anEmptyNameOnlyWarns() {
        val host = signedInHost()
        assertNull(renameTo(host, "").title)
        val warning = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue("a warning shows over the rename dialog", warning != null && warning !== dialog.dialog)
    }
}
