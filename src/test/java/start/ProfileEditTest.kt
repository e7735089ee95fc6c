package start

import android.os.Looper
import android.view.View
import app.history.sheet.HistoryBottomSheet
import app.model.tenant.PersonalInfo
import com.dalmenex.v2.R
import app.repository.ContentRepository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.EditMyProfileFragment

/** PROFILE-SAVE: my profile's edit screen opens on what the server has (one word, job, skill tags). */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    @Test
    fun myProfileEditShowsItsSectionsFromTheServer() {
        val d = StartDriver()
        ContactAddEditTest.signIn(d, Flows.SEED)
        var info: PersonalInfo? = null
        ContentRepository.getInstance().fetchSummary(101).subscribe({ info = it }, { })
        assertTrue(StartDriver.waitFor({ info != null }, 5000))

        val host = Robolectric.buildActivity(ContactLocationTest.Host::class.java).setup().get()
        d.current = host
        val screen = EditMyProfileFragment.newInstance(info!!)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("Hello!") && d.screen().contains("Sales lead") }, 5000))
        assertTrue(d.screen(), d.screen().contains("Negotiation"))

        // PROFILE-HISTORY: the brief-history row opens the history sheet, not the one-word one.
        screen.requireView().findViewById<View>(R.id.name_field).findViewById<View>(R.id.edit_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.childFragmentManager.findFragmentByTag(HistoryBottomSheet::class.java.name) != null)
    }
}
