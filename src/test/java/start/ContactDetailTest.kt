package start

import app.contactdetail.ContactDetailPresenter
import app.contactdetail.ContactDetailPresenter2
import app.contactdetail.ContactDetailView
import app.model.image.ContactGridAdapter
import app.repository.AccountRepository
import app.repository.ContentRepository
import app.repository.PresenceRepository
import app.repository.ServerRepository
import app.repository.TalkRepository
import app.repository.UserDataRepository
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Contact2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** CONTACT-DETAIL-INTERNAL / -EXTERNAL: opening a contact loads its detail from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailTest {

    /** What the detail screen is given, as its presenters hand it over. */
    private class Screen : ContactDetailView {
        var details: Contact2? = null
        val phones = mutableListOf<String>()
        override fun getString(resId: Int): String = RuntimeEnvironment.getApplication().getString(resId)
        override fun showDetails(contact: Contact, details: Contact2, fromCache: Boolean) { this.details = details }
        override fun addPhoneItem(
            phoneType: Int, title: String, number: String, fmcExtension: String?, isMobile: Boolean,
            canCall: Boolean, canCopy: Boolean, hasComment: Boolean, hasPrevious: Boolean,
            settingType: ContactDetailPresenter.ContactSettingType
        ) { phones.add(number) }
    }

    private fun contact(id: Long, type: Int) = Contact().apply { setId(id); setContactType(type) }

    @Test
    fun aSharedOrPersonalContactShowsItsDetail() {
        ContactAddEditTest.signIn(StartDriver(), Flows.SEED)
        val screen = Screen()
        ContactDetailPresenter2(screen, contact(203, 2), 0, ContentRepository.getInstance(), AccountRepository.getInstance(),
            UserDataRepository.getInstance(), TalkRepository.getInstance()).onResume()
        assertTrue(StartDriver.waitFor({ screen.details != null }, 5000))
        assertEquals("Frank Fox", screen.details!!.fullname)
        assertEquals("Acme Trading", screen.details!!.companyName)
    }

    @Test
    fun aColleagueShowsHisPhones() {
        ContactAddEditTest.signIn(StartDriver(), Flows.SEED)
        val screen = Screen()
        ContactDetailPresenter(screen, contact(102, 0), ContactGridAdapter(), ContentRepository.getInstance(),
            AccountRepository.getInstance(), UserDataRepository.getInstance(), TalkRepository.getInstance(),
            PresenceRepository.getInstance(), false, ServerRepository.getOrCreate()).onResume()
        assertTrue(screen.phones.toString(), StartDriver.waitFor({ screen.phones.contains("090-1111-1002") }, 5000))
    }
}
