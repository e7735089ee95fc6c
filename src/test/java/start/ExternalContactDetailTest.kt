package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.contact.addedit.ContactPickerFragment
import app.contactdetail.ContactDetailFragment
import com.dalmenex.v2.widget.ItemContactEdit
import com.dalmenex.v2.R
import com.dalmenex.v2.data.source.remote.response.ContactResultResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CONTACT-DETAIL-EXTERNAL: a shared contact found with the directory's search opens its detail
 * (fragment_contact_detail, ContactDetailPresenter2) with its company from the server.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalContactDetailTest {

    private fun shows(cond: () -> Boolean) = StartDriver.waitFrames(cond, 30000)

    private var driver: StartDriver? = null

    /**
     * Closes the screens this test opened, so that their presenters drop their server calls before
     * the next test starts (a call answered late would land in the next test's app).
     */
    @After
    fun closeScreens() = StartDriver.closeScreens(driver)

    /** The shown list row holding this text, if any. */
    private fun row(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is RecyclerView) {
            for (i in 0 until v.childCount) if (has(v.getChildAt(i), text)) return v.getChildAt(i)
            return null
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) row(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun has(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text && v.isShown) ||
            (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it), text) })

    @Test
    fun aSharedContactFoundBySearchShowsItsCompany() {
        val main = openDan()
        assertTrue(StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java)!!.requireView()
            .findViewById<View>(R.id.mobile_phone_dial) != null)
    }

    /** Signed in as alice, the directory's search finds Dan Davis and his detail shows his company. */
    private fun openDan(seed: String = Flows.SEED): FragmentActivity {
        val d = StartDriver()
        driver = d
        Flows.enterHost(d, StartDriver.startServer(seed), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), d.follow(30000))
        assertTrue(d.screen(), shows { d.screen().contains("Alice Abe") })
        val main = d.current as FragmentActivity
        val home = StartDriver.find(main.supportFragmentManager, contact.ui.ContactListViewModel::class.java)!!
        DataBindingUtil.getBinding<app.ui.binding.ContactListBinding2>(home.requireView())!!.searchEdit.performClick()
        assertTrue(d.screen(), shows { StartDriver.find(main.supportFragmentManager, app.search.SearchParentFragment::class.java)?.view != null })
        val search = StartDriver.find(main.supportFragmentManager, app.search.SearchParentFragment::class.java)!!
        DataBindingUtil.getBinding<app.ui.binding.TabSearchBinding>(search.requireView())!!.searchView.setText("Dan")
        assertTrue(d.screen(), shows { row(main.window.decorView, "Dan Davis") != null })
        row(main.window.decorView, "Dan Davis")!!.performClick()
        assertTrue(d.screen(), shows {
            val detail = StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java)?.view
            detail != null && has(detail, "Acme Trading")
        })
        return main
    }

    /** His company's web site opens in the browser; its address and a number are copied by their copy icons to the clipboard. */
    @Test
    fun theCompanySiteOpensInTheBrowserAndItsAddressIsCopied() {
        val main = openDan(Flows.seedWith("\"fullname\": \"Dan Davis\",",
            "\"fullname\": \"Dan Davis\", \"companyUrl\": \"https://acme.test\", \"companyAddress1\": \"1 Harbor St\","))
        val detail = StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java)!!.requireView()
        val app = org.robolectric.Shadows.shadowOf(main.application)
        while (app.nextStartedActivity != null) Unit
        detail.findViewById<View>(R.id.website_company_go).performClick()
        assertEquals("https://acme.test", app.nextStartedActivity?.dataString)
        detail.findViewById<View>(R.id.btn_company_copy).performClick()
        val clipboard = main.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("1 Harbor St", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        detail.findViewById<View>(R.id.call_phone_copy).performClick()
        assertEquals("06-2222-0001", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals(null, app.nextStartedActivity)
    }

    /** The detail's edit button opens the form with his data; saved, the server and the detail show the new name. */
    @Test
    fun editFromTheDetailSavesTheContact() {
        val main = openDan()
        val detail = StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java)!!
        detail.requireView().findViewById<View>(R.id.btn_edit).performClick()
        val d = driver!!
        assertTrue(d.screen(), shows { StartDriver.find(main.supportFragmentManager, ContactPickerFragment::class.java)?.view != null })
        val form = StartDriver.find(main.supportFragmentManager, ContactPickerFragment::class.java) as ContactPickerFragment
        val name = edits(form.requireView()).first { it.inputDataView.text.toString() == "Dan Davis" }
        StartDriver.type(name, "Dan Dawson")
        form.binding.bottomBar.performClick()
        assertTrue(d.screen(), shows { !form.isAdded && has(detail.requireView(), "Dan Dawson") })
        assertEquals("Dan Dawson", ContactAddEditTest.load(201, 1).fullname)
    }

    /** A data-entry result (ContactDetailPresenter2's requestDataEntry) put into a Bundle comes back with its contact id. */
    @Test
    fun aContactResultComesBackFromABundle() {
        val sent = com.google.gson.Gson().fromJson("{\"result\":true,\"contactId\":42}", ContactResultResponse::class.java)
        val parcel = android.os.Parcel.obtain()
        android.os.Bundle().apply { putParcelable("result", sent) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = android.os.Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = ContactResultResponse::class.java.classLoader }
        @Suppress("DEPRECATION")
        val got: ContactResultResponse? = back.getParcelable("result")
        assertEquals(42L, got?.contactId)
        parcel.recycle()
    }

    private fun edits(v: View): List<ItemContactEdit> = when (v) {
        is ItemContactEdit -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }
}
