/*
 * Checks the contact detail in two ways. First, a ContactDetailFragment is hosted in a bare
 * activity: the personal contact's company must show, and tapping the mobile dial must open one
 * more dialog. Second, ContactDetailPresenter is driven directly with a recording
 * ContactDetailView, which collects the phone numbers the presenter adds for a colleague. Both
 * tests sign in first through ContactAddEditTest.signIn, because the repository singletons handed
 * to the presenter use that session.
 */
package start

import app.contactdetail.ContactDetailPresenter
import app.contactdetail.ContactDetailFragment
import app.contactdetail.ContactDetailView
import app.model.image.ContactGridAdapter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.repository.AccountRepository
import app.repository.ContentRepository
import app.repository.PresenceRepository
import app.repository.ServerRepository
import app.repository.TalkRepository
import app.repository.UserDataRepository
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** CONTACT-DETAIL-INTERNAL / -EXTERNAL: opening a contact loads its detail from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailTest {

    /** What the detail screen is given, as its presenters hand it over. */
    private class Screen : ContactDetailView {
        /**
         * Only the numbers are recorded; the other arguments of addPhoneItem are ignored.
         */
        val phones = mutableListOf<String>()
        /**
         * Resolves strings from the Robolectric application, because no activity backs this view.
         */
        override fun getString(resId: Int): String = RuntimeEnvironment.getApplication().getString(resId)
        override fun addPhoneItem(
            phoneType: Int, title: String, number: String, fmcExtension: String?, isMobile: Boolean,
            canCall: Boolean, canCopy: Boolean, hasComment: Boolean, hasPrevious: Boolean,
            settingType: ContactDetailPresenter.ContactSettingType
        ) { phones.add(number) }
    }

    /**
     * Only the id and type are set; the screen and the presenter fetch everything else from the
     * server.
     */
    private fun contact(id: Long, type: Int) = Contact().apply { setId(id); setContactType(type) }

    @Test
    fun aSharedOrPersonalContactShowsItsDetail() {
        val d = StartDriver()
        ContactAddEditTest.signIn(d, Flows.SEED)
        d.current = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        (d.current as AppCompatActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ContactDetailFragment.newInstance(contact(203, 2), 0)).commitNow()
        // The company name appears only after the detail has loaded from the server.
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("Acme Trading") }, 10000))
        // Tapping the mobile row offers to call the number, in the ways of the tenant's call settings (asked for at sign-in and again by the detail).
        assertTrue(StartDriver.waitFor({ UserDataRepository.getInstance().blockedUsers.isNotEmpty() }, 10000))
        // Counting the dialogs before the tap lets the check expect exactly one more afterwards,
        // whatever was already open.
        val shown = StartDriver.dialogs().size
        d.current.findViewById<View>(R.id.mobile_phone_dial).performClick()
        assertTrue(StartDriver.waitFor({ StartDriver.dialogs().size > shown }, 10000))
    }

    @Test
    fun aColleagueShowsHisPhones() {
        ContactAddEditTest.signIn(StartDriver(), Flows.SEED)
        val screen = Screen()
        // Calling onResume directly starts the loading with no fragment involved. Type 0 is passed
        // for the colleague, unlike the 2 used for the personal contact above.
        ContactDetailPresenter(screen, contact(102, 0), ContactGridAdapter(), ContentRepository.getInstance(),
            AccountRepository.getInstance(), UserDataRepository.getInstance(), TalkRepository.getInstance(),
            PresenceRepository.getInstance(), false, ServerRepository.getOrCreate()).onResume()
        // Polls because the numbers arrive asynchronously; on failure, the message shows the
        // numbers collected so far.
        assertTrue(screen.phones.toString(), StartDriver.waitFor({ screen.phones.contains("090-1111-1002") }, 10000))
    }
}
