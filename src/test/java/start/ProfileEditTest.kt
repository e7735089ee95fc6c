package start

import android.os.Looper
import android.view.View
import app.history.sheet.EditTextBottomSheet
import app.history.sheet.HistoryBottomSheet
import app.history.sheet.InfoBottomSheetFragment
import app.model.tenant.PersonalInfo
import com.dalmenex.v2.R
import app.repository.ContentRepository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.EditMyProfileFragment

/** PROFILE-SAVE: my profile's edit screen opens on what the server has (one word, job, skill tags). */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    @Test
    fun myProfileEditShowsItsSectionsFromTheServer() {
        val d = StartDriver()
        val screen = ProfileSaveTest.openMyProfile(d)
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("Hello!") && d.screen().contains("Sales lead") }, 10000))
        assertTrue(d.screen(), d.screen().contains("Negotiation"))

        // PROFILE-HISTORY: the brief-history row opens the history sheet, not the one-word one.
        screen.requireView().findViewById<View>(R.id.name_field).findViewById<View>(R.id.edit_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.childFragmentManager.findFragmentByTag(HistoryBottomSheet::class.java.name) != null)
    }

    /** PROFILE-LINKS: the links row opens the links sheet; saving a link sends it to the server. */
    @Test
    fun linksSheetSavesALinkToTheServer() {
        val d = StartDriver()
        val screen = openScreen(d)
        screen.requireView().findViewById<View>(R.id.address_field).findViewById<View>(R.id.edit_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.childFragmentManager.findFragmentByTag(InfoBottomSheetFragment::class.java.name) as InfoBottomSheetFragment
        sheet.dataUrl1.set("https://example.com")
        sheet.dataTitle1.set("Site")
        sheet.requireView().findViewById<View>(R.id.save_button).performClick()
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("[Site] https://example.com") }, 10000))
        var saved: PersonalInfo? = null
        ContentRepository.getInstance().fetchSummary(101).subscribe({ saved = it }, { })
        assertTrue(StartDriver.waitFor({ saved?.urls?.url1 == "https://example.com" }, 10000))
    }

    /** PROFILE-TEXT: the one-word row opens the text sheet; done sends the new word to the server. */
    @Test
    fun oneWordSheetSavesTheTextToTheServer() {
        val d = StartDriver()
        val screen = openScreen(d)
        screen.requireView().findViewById<View>(R.id.gender_field).findViewById<View>(R.id.edit_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.childFragmentManager.findFragmentByTag(EditTextBottomSheet::class.java.name) as EditTextBottomSheet
        sheet.requireView().findViewById<android.widget.EditText>(R.id.input_field).setText("Good day")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<View>(R.id.button_done).performClick()
        // The sheet's own field shows the text at once; the row shows it after the server answered.
        val row = screen.requireView().findViewById<View>(R.id.gender_field)
        assertTrue(d.screen(), StartDriver.waitFor({ StartDriver.label(row).contains("Good day") }, 10000))
        var saved: PersonalInfo? = null
        ContentRepository.getInstance().fetchSummary(101).subscribe({ saved = it }, { })
        assertTrue(StartDriver.waitFor({ saved?.oneWord == "Good day" }, 10000))
    }

    private fun openScreen(d: StartDriver): EditMyProfileFragment {
        val screen = ProfileSaveTest.openMyProfile(d)
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("Hello!") }, 10000))
        return screen
    }
}
