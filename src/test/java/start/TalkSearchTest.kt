/*
 * Tests the talk tab's search. One helper signs in, opens the talk tab, taps its search icon and
 * types a word into the search page. It then returns the main activity and the Compose view that
 * lists the results. The results are read through Compose semantics rather than Android views:
 * each merged semantics node's text is collected, and a found row is opened by invoking its
 * OnClick action.
 */
package start

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.talk.FenneVanFragment
import app.talk.search.TalkListSearchFragment
import app.ui.binding.TalkListBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talklist.TalkListFragment

/** TALK-SEARCH: from the talk tab's search, the typed word finds the rooms with it in their title; a found room opens. */
@RunWith(RobolectricTestRunner::class)
class TalkSearchTest {

    /**
     * Searches the view tree depth-first and returns the first ComposeView it meets, or null when
     * the tree has none.
     */
    private fun compose(v: View): ComposeView? {
        if (v is ComposeView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) compose(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * The ComposeView's first child is cast to RootForTest to reach its semantics owner. Merging
     * folds each clickable row's child texts into that row's own node.
     */
    private fun nodes(view: ComposeView): List<SemanticsNode> =
        (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Flattens each node's Text list into plain strings; nodes without text add nothing.
     */
    private fun texts(view: ComposeView) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun search(word: String): Pair<FragmentActivity, ComposeView> {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), d.follow(10000))
        assertTrue(d.screen(), StartDriver.waitFor({ d.screen().contains("トーク") }, 10000))
        Flows.tap(d, "トーク")
        val main = d.current as FragmentActivity
        assertTrue(d.screen(), StartDriver.waitFor({ OrgJobsTest.find(d, TalkListFragment::class.java)?.view != null }, 10000))
        // The search icon is reached through the talk list's data binding rather than by a text
        // tap.
        DataBindingUtil.findBinding<TalkListBinding>(OrgJobsTest.find(d, TalkListFragment::class.java)!!.requireView())!!.searchIcon.performClick()
        assertTrue(d.screen(), StartDriver.waitFor({ OrgJobsTest.find(d, TalkListSearchFragment::class.java)?.view != null }, 10000))
        val page = OrgJobsTest.find(d, TalkListSearchFragment::class.java)!!.requireView()
        // Typing the word starts the search; the caller then waits for the results.
        page.findViewById<EditText>(com.dalmenex.pacd.R.id.search_input).setText(word)
        return main to compose(page)!!
    }

    @Test
    fun theTypedWordFindsTheRoomAndTheRoomOpens() {
        val (main, list) = search("Project")
        assertTrue(texts(list).toString(), StartDriver.waitFrames({ texts(list).contains("Project team") }, 15000))
        // A room whose title lacks the typed word must not be listed.
        assertTrue(texts(list).toString(), texts(list).none { it.contains("Bob Brown") })
        // the room's date, from its last message's createdAt in unix seconds (1700002001 s is 2023-11-14 22:46 UTC)
        assertTrue(texts(list).toString(), texts(list).any { it == "2023/11/14" || it == "2023/11/15" })
        // Invoking the OnClick action of the node that has both the room's title and a click
        // action acts as a tap on that row.
        nodes(list).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Project team" } == true &&
            n.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(StartDriver.waitFrames({ main.supportFragmentManager.fragments.any { it is FenneVanFragment } }, 10000))
        // the room's requests end with it, so none answers into the next test's app
        main.supportFragmentManager.beginTransaction().remove(main.supportFragmentManager.fragments.first { it is FenneVanFragment }).commitNow()
    }

    @Test
    fun aWordNoRoomHasSaysNothingWasFound() {
        val (main, list) = search("Project")
        assertTrue(texts(list).toString(), StartDriver.waitFrames({ texts(list).contains("Project team") }, 15000))
        // Retyping replaces the word, so the earlier result must disappear before the empty-result
        // text is checked.
        main.findViewById<EditText>(com.dalmenex.pacd.R.id.search_input).setText("nobody-like-this")
        // the found room goes once the server answered the new word
        assertTrue(texts(list).toString(), StartDriver.waitFrames({ texts(list).none { it.contains("Project team") } }, 15000))
        // The literal is the page's message for a search that found nothing.
        assertTrue(texts(list).toString(), texts(list).contains("該当する結果がありません"))
    }
}
