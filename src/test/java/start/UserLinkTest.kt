/*
 * Robolectric test of a `directory?type=users&loginid=X` link delivered to the running main
 * screen. openLink starts a test server from a seed, signs alice in, waits for the main screen,
 * and hands the link to MainActivity as a new intent. It then waits for the ConfirmDialogFragment
 * and taps its OK button. Each test then polls for the ContactDetailFragment, found by its
 * class-name tag, and reads its visible text through texts and lines. The driver field links
 * openLink to the @After method, which closes whatever screens the test left open.
 */
package start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.contactdetail.ContactDetailFragment
import app.dialog.ConfirmDialogFragment
import com.dalmenex.v2.R
import com.dalmenex.v2.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * MAIN-DEEPLINK by login id: a `directory?type=users&loginid=X` link on the running main screen
 * asks first, then opens that colleague's detail, looked up by his account id.
 */
@RunWith(RobolectricTestRunner::class)
class UserLinkTest {

    /**
     * Every wait in these tests polls through StartDriver.waitFrames with the same limit of 30000,
     * so a slow server answer has the same allowance everywhere.
     */
    private fun shows(cond: () -> Boolean) = StartDriver.waitFrames(cond, 30000)

    private var driver: StartDriver? = null

    /** Closes this test's screens so that a late server answer can't land in the next test. */
    @After
    fun closeScreens() = StartDriver.closeScreens(driver)

    /** Signs alice in, opens the link and answers yes on the page it asks with. */
    private fun openLink(loginId: String, seed: String = Flows.SEED): Pair<StartDriver, MainActivity> {
        val d = StartDriver()
        // The driver is stored before sign-in starts, so closeScreens still gets it when sign-in
        // fails partway.
        driver = d
        Flows.enterHost(d, StartDriver.startServer(seed), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        // The current screen dump is the assertion message, so a failed sign-in prints what was on
        // screen.
        assertNotNull(d.screen(), d.follow(30000))
        // The "その他" text counts as the sign that the main screen is ready before the link is sent.
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("その他") }, 30000))
        val main = d.current as MainActivity
        // The link goes to the activity that is already running through onMAMNewIntent rather than
        // starting a new one.
        main.onMAMNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pa-rtk://directory?type=users&loginid=$loginId")))
        val tag = ConfirmDialogFragment::class.java.name
        // findFragmentByTag gives null until the dialog has been added, and the safe calls turn
        // that into false, so polling carries on instead of throwing.
        assertTrue(d.screen(), shows { main.supportFragmentManager.findFragmentByTag(tag)?.view?.isShown == true })
        val ok = ArrayList<View>()
        // The button is found by the text_ok string's text. If no view matches, first() below
        // throws.
        main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
            .findViewsWithText(ok, main.getString(R.string.text_ok), View.FIND_VIEWS_WITH_TEXT)
        (ok.first() as Button).performClick()
        return d to main
    }

    /**
     * as? gives null while the detail has not been added yet, so the shows loops keep waiting
     * instead of failing.
     */
    private fun detail(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(ContactDetailFragment::class.java.name) as? ContactDetailFragment

    private fun texts(v: View): String = StringBuilder().also { lines(v, it) }.toString()

    private fun lines(v: View, b: StringBuilder) {
        // Hidden views and their children add nothing, so texts holds only what the user can see.
        if (!v.isShown) return
        if (v is android.widget.TextView) b.append(v.text).append('\n')
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) lines(v.getChildAt(i), b)
    }

    @Test
    fun aUsersLinkOpensThatColleaguesDetail() {
        val (d, main) = openLink("bob")
        assertTrue(d.screen(), shows { detail(main)?.view != null })
        assertTrue(d.screen(), shows { texts(detail(main)!!.requireView()).let { it.contains("Bob Brown") && it.contains("1002") } })
    }

    @Test
    fun anUnknownLoginIdShowsTheError() {
        val (d, main) = openLink("nobody")
        // Even for an unknown login id the detail fragment opens, and some dialog with visible
        // text appears. Which text it shows is not checked.
        assertTrue(d.screen(), shows { detail(main)?.view != null && StartDriver.dialogs().any { texts(it.window!!.decorView).isNotBlank() } })
        // The detail must not show the colleague from the other test.
        assertTrue(d.screen(), !texts(detail(main)!!.requireView()).contains("Bob Brown"))
    }

    /** The colleague detail's avatar: a tap shows his image enlarged (dialog_enlarge_avatar). */
    @Test
    fun aTapOnHisAvatarShowsItEnlarged() {
        val png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        // bob's record gets the inline image as its imageUrl, next to his accountId, so the avatar
        // can load without a network fetch.
        val seed = Flows.seedWith("\"accountId\": \"bob\",", "\"accountId\": \"bob\", \"imageUrl\": \"$png\",")
        val (d, main) = openLink("bob", seed)
        assertTrue(d.screen(), shows { detail(main)?.view?.let { texts(it).contains("Bob Brown") } == true })
        val avatar = detail(main)!!.requireView().findViewById<View>(R.id.callView)
        assertTrue(shows { avatar.isShown })
        avatar.performClick()
        val tag = detail.ContactDetailFragment::class.java.name
        // The enlarged image is looked for among the detail's child fragments, and the check
        // passes only once its dialog is actually showing.
        assertTrue(d.screen(), shows { (detail(main)!!.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true })
    }
}
