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
import app.division.detail.DivisionDetailFragment
import app.ui.binding.CallHistoryItemBinding2
import com.dalmenex.v2.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DIVISIONS-SECTION: the divisions of a colleague's detail; a tapped division opens its detail (DIVISION-DETAIL). */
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

    @Test
    fun aTappedDivisionOpensItsDetail() {
        val d = StartDriver()
        driver = d
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), d.follow(30000))
        val list = d.current.findViewById<RecyclerView>(R.id.recycler_view_4)
        assertTrue(d.screen(), shows { list.adapter?.itemCount == 3 })
        list.scrollToPosition(1)
        assertTrue(d.screen(), shows { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Bob Brown, of Engineering
        val main = d.current as FragmentActivity
        assertTrue(d.screen(), shows { (StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java))?.view != null })
        val detail = StartDriver.find(main.supportFragmentManager, ContactDetailFragment::class.java)!!
        val section = androidx.databinding.DataBindingUtil.getBinding<CallHistoryItemBinding2>(detail.requireView())!!.divisionsView

        assertTrue(d.screen(), shows { section.isShown && texts(section).contains("Engineering") })
        nodes(section).first { n -> n.config.contains(SemanticsActions.OnClick) &&
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Engineering" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()

        assertTrue(d.screen(), shows { main.supportFragmentManager.findFragmentByTag(DivisionDetailFragment::class.java.name)?.view != null })
        val page = main.supportFragmentManager.findFragmentByTag(DivisionDetailFragment::class.java.name)!!.requireView() as ComposeView
        assertTrue(d.screen(), shows { texts(page).contains("Engineering") && texts(page).contains("03-0000-0002") })
    }
}
