package start

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.contactdetail.ContactDetailFragment
import app.division.contacts.DivisionContactListFragment
import app.division.detail.DivisionDetailFragment
import app.ui.binding.CallHistoryItemBinding2
import com.dalmenex.v2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DIVISIONS-SECTION: the divisions of a colleague's detail; a tapped division opens its detail (DIVISION-DETAIL), a long-pressed one is copied. */
@RunWith(RobolectricTestRunner::class)
class DivisionsSectionTest {

    private fun shows(cond: () -> Boolean) = StartDriver.waitFrames(cond, 30000)

    private var driver: StartDriver? = null

    /** Closes the screens this test opened, so a late server answer can't land in the next test. */
    @After
    fun closeScreens() = StartDriver.closeScreens(driver)

    /** The semantics nodes of a Compose view (its first child is the Compose root). */
    private fun nodes(compose: ViewGroup): List<SemanticsNode> =
        (compose.getChildAt(0) as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    private fun texts(compose: ViewGroup) = nodes(compose).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Signs alice in, opens Bob Brown (of Engineering) from the directory and waits for his divisions section. */
    private fun bobsDivisions(): Pair<StartDriver, ViewGroup> {
        val d = StartDriver()
        driver = d
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), d.follow(30000))
        assertTrue(d.screen(), shows { d.current.findViewById<RecyclerView>(R.id.recycler_view_4)?.adapter?.itemCount == 3 })
        val list = d.current.findViewById<RecyclerView>(R.id.recycler_view_4)
        list.scrollToPosition(1)
        assertTrue(d.screen(), shows { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Bob Brown, of Engineering
        val main = d.current as FragmentActivity
        assertTrue(d.screen(), shows { (StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java))?.view != null })
        val detail = StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java)!!
        val section = androidx.databinding.DataBindingUtil.getBinding<CallHistoryItemBinding2>(detail.requireView())!!.divisionsView

        assertTrue(d.screen(), shows { section.isShown && texts(section).contains("Engineering") })
        return d to section
    }

    /** The node of a Compose view that shows text and has the action. */
    private fun node(compose: ViewGroup, text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) =
        nodes(compose).first { n -> n.config.contains(action) && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** A tapped division opens its detail, whose web row opens the division's address and member-list button lists the division's members. */
    @Test
    fun aTappedDivisionOpensItsDetail() {
        val (d, section) = bobsDivisions()
        val main = d.current as FragmentActivity
        node(section, "Engineering", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()

        assertTrue(d.screen(), shows { main.supportFragmentManager.findFragmentByTag(DivisionDetailFragment::class.java.name)?.view != null })
        val page = main.supportFragmentManager.findFragmentByTag(DivisionDetailFragment::class.java.name)!!.requireView() as ComposeView
        assertTrue(d.screen(), shows { texts(page).contains("Engineering") && texts(page).contains("03-0000-0002") })
        while (StartDriver.nextStarted() != null) { }
        node(page, "https://engineering.example.com", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke() // the web row
        val web = StartDriver.nextStarted()
        assertEquals(android.content.Intent.ACTION_VIEW, web?.action)
        assertEquals("https://engineering.example.com", web?.dataString)
        node(page, "メンバー一覧", SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(d.screen(), shows { StartDriver.find(main.supportFragmentManager, DivisionContactListFragment::class.java)?.view
            ?.let { StartDriver.label(it).contains("Bob Brown") } == true })
    }

    /** A long-pressed division's name is copied. */
    @Test
    fun aLongPressedDivisionIsCopied() {
        val (d, section) = bobsDivisions()
        node(section, "Engineering", SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!.invoke()
        val clipboard = d.current.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("Engineering", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }
}
