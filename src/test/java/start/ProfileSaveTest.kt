package start

import android.view.View
import android.widget.EditText
import app.history.sheet.EditTextBottomSheet
import androidx.fragment.app.FragmentActivity
import com.dalmenex.v2.R
import com.dalmenex.v2.screen.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.EditMyProfileFragment

/**
 * PROFILE-SAVE: alice opens her own detail from the directory, taps its profile edit button and
 * saves a new one word (its sheet closes); back on her detail, and after the app is started again, her profile shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSaveTest {

    @Test
    fun aNewOneWordIsKeptAfterTheNextStart() {
        val d = StartDriver()
        val screen = openMyProfile(d)
        screen.requireView().findViewById<View>(R.id.gender_field).findViewById<View>(R.id.edit_image).performClick()
        assertTrue(StartDriver.waitFor({ screen.childFragmentManager.findFragmentByTag(EditTextBottomSheet::class.java.name)?.view != null }, 10000))
        val sheet = screen.childFragmentManager.findFragmentByTag(EditTextBottomSheet::class.java.name)!!
        sheet.requireView().findViewById<EditText>(R.id.input_field).setText("Good day")
        sheet.requireView().findViewById<View>(R.id.button_done).performClick()
        assertTrue(d.screen(), StartDriver.waitFor({ StartDriver.label(screen.requireView().findViewById(R.id.gender_field)).contains("Good day") }, 10000))
        // the row says what it holds, and the saved word closes its sheet
        assertTrue(d.screen(), StartDriver.label(screen.requireView().findViewById(R.id.gender_field)).startsWith("ひとこと") && StartDriver.dialogs().isEmpty())
        // back on her detail, it shows the new word (read again when the edit screen closed)
        (d.current as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(d.screen(), Flows.shows(d) { !screen.isAdded && it.contains("Good day") })

        d.launch()
        assertTrue(d.screen(), StartDriver.waitFor({ d.follow(1000); d.current is MainActivity }, 15000))
        val again = openMyProfile(d, signIn = false)
        assertTrue(d.screen(), StartDriver.waitFor({ StartDriver.label(again.requireView().findViewById(R.id.gender_field)).contains("Good day") }, 10000))
    }

    companion object {
        /** The seed with the tenant's personal info shown (the detail loads it only then). */
        private val SEED: String by lazy { Flows.seedWithIfThere("\"anpiAvailable\": false", "\"anpiAvailable\": true") }

        /** Signs alice in (unless she is), taps her row in the directory, then her detail's profile edit button. */
        @JvmStatic
        @JvmOverloads
        fun openMyProfile(d: StartDriver, signIn: Boolean = true): EditMyProfileFragment {
            if (signIn) Flows.openMain(d, SEED)
            assertTrue(d.screen(), Flows.shows(d) { it.contains("Alice Abe") })
            Flows.tap(d, "Alice Abe")
            assertTrue(d.screen(), Flows.shows(d) { it.contains("プロフィールを編集") })
            Flows.tap(d, "プロフィールを編集")
            var screen: EditMyProfileFragment? = null
            assertTrue(d.screen(), StartDriver.waitFor({
                screen = StartDriver.find((d.current as FragmentActivity).supportFragmentManager, EditMyProfileFragment::class.java) as EditMyProfileFragment?
                screen?.view != null
            }, 10000))
            return screen!!
        }
    }
}
