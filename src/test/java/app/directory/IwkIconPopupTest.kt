/*
 * Hosts IwkIconDialogComposeView in a ComponentActivity with the looper paused, feeds it IwkIcon
 * items, and reads its unmerged semantics tree to find titles and click actions. The callback
 * records each onSelect as a contact id and type pair in selected, and counts onClose calls in
 * closed, so a test can tell a selection from a dismissal. idle advances the main looper by one
 * second, which the first test relies on for the collapse to report its close.
 */
package app.directory

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.contactlist.icons.IwkIcon
import com.dalmenex.v2.R
import com.dalmenex.v2.widget.contactlist.IwkIconDialogComposeView
import contactlistcallback.IwkIconDialogCallback
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** CONTACT-ICON-POPUP: a contact row's icon popup, hosted by its compose view in an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class IwkIconPopupTest {

    private val selected = mutableListOf<Pair<Long, String>>()
    private var closed = 0

    private fun open(icons: List<IwkIcon>): IwkIconDialogComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = IwkIconDialogComposeView(activity)
        view.callback = object : IwkIconDialogCallback {
            override fun onSelect(contactId: Long, type: String) { selected += contactId to type }
            override fun onClose() { closed++ }
        }
        view.iwkIcons = icons
        activity.setContentView(view)
        idle()
        return view
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

    /**
     * With merging off, the background, each image and each title stay separate nodes, which the
     * index-based checks below rely on.
     */
    private fun nodes(view: IwkIconDialogComposeView): List<SemanticsNode> =
        (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    /**
     * Every icon reuses one drawable, so the title t-<type> is what identifies an icon in the
     * tree.
     */
    private fun icon(id: Long, type: String, enable: Boolean = true) =
        IwkIcon(contactId = id, type = type, iconRes = R.drawable.ic_close, title = "t-$type", enable = enable)

    @Test
    fun tapOnAnIconRunsThatActionAndClosingTheBackgroundClosesThePopup() {
        // Three icons for contact 7, the last of them disabled. Its title is still listed, and its
        // image still has a click action but carries Disabled.
        val view = open(listOf(icon(7, "CALL"), icon(7, "MAIL"), icon(7, "TALK", enable = false)))
        val all = nodes(view)
        val titles = all.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertEquals(listOf("t-CALL", "t-MAIL", "t-TALK"), titles)
        // the background box first, then one clickable image per icon
        val clickable = all.filter { it.config.contains(SemanticsActions.OnClick) }
        assertEquals(4, clickable.size)
        assertTrue(clickable[3].config.contains(SemanticsProperties.Disabled))

        // Index 2 is the second icon, MAIL. The tap must report contact 7 with MAIL and must not
        // close the popup.
        clickable[2].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(7L to "MAIL"), selected)
        assertEquals(0, closed)

        // a tap beside the icons hides the popup; the finished collapse closes it once
        clickable[0].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(1, closed)
    }

    @Test
    fun moreThanThreeIconsCloseThePopupAtOnce() {
        // With four icons, the popup is expected to close during the idle inside open, before any
        // tap. The test accepts one or more onClose calls and requires that nothing was selected.
        open(listOf(icon(1, "A"), icon(1, "B"), icon(1, "C"), icon(1, "D")))
        assertTrue(closed >= 1)
        assertTrue(selected.isEmpty())
    }
}
