/*
 * Hosts DivisionsSectionComposeView in a Robolectric activity, gives it divisions and callbacks,
 * and reads the result from the merged Compose semantics tree. open() always wires the click
 * callback and wires the long-click callback only on request. Both append to one list, which
 * open() returns. A tap delivers a division's id and a long press delivers its name, so the list
 * holds Any. Tests fire rows through their semantics actions and idle the paused looper before
 * checking what was recorded.
 */
package app.division

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.dalmenex.v2.data.model.Division2
import com.dalmenex.v2.widget.internalcontact.DivisionsSectionComposeView
import divisioncallback.DivisionClickCallback
import divisioncallback.DivisionLongClickCallback
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** DIVISIONS-SECTION: a colleague's divisions in his detail; tap gives the id, long press the name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DivisionsSectionTest {

    private lateinit var view: DivisionsSectionComposeView

    /**
     * Sets the callbacks and divisions before the view is attached; the returned list is the one
     * both callbacks append to.
     */
    private fun open(withLongClick: Boolean, vararg divisions: Division2): MutableList<Any> {
        val events = mutableListOf<Any>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        view = DivisionsSectionComposeView(activity)
        view.onClickCallback = DivisionClickCallback { events += it }
        if (withLongClick) view.onLongClickCallback = DivisionLongClickCallback { events += it }
        view.divisions = divisions.toList()
        activity.setContentView(view)
        idle()
        return events
    }

    /**
     * Runs queued main-looper work and advances the clock by 500 ms, since the looper is paused.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun nodes(): List<SemanticsNode> =
        (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Selects a row by its exact name among the nodes that accept a tap; first() throws when no
     * row matches.
     */
    private fun row(name: String) = nodes().first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true &&
            n.config.contains(SemanticsActions.OnClick)
    }

    @Test
    fun tapGivesTheDivisionIdAndLongPressItsName() {
        val events = open(true, Division2(11L, "Sales"), Division2(12L, "Support"))

        row("Support").config[SemanticsActions.OnClick].action!!.invoke()
        row("Sales").config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()

        // Tapping Support yields its id 12, and long-pressing Sales yields its name, in that
        // order.
        assertEquals(listOf<Any>(12L, "Sales"), events)
    }

    @Test
    fun withoutLongClickCallbackLongPressDoesNothing() {
        val events = open(false, Division2(11L, "Sales"))

        // The row still exposes a long-press action, or the !! would throw. Invoking it must
        // record nothing.
        row("Sales").config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()

        assertTrue(events.isEmpty())
    }

    @Test
    fun nothingIsDrawnUntilDivisionsAreSet() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        view = DivisionsSectionComposeView(activity)
        activity.setContentView(view)
        idle()

        // No divisions were ever assigned, so no node may accept a tap.
        assertFalse(nodes().any { it.config.contains(SemanticsActions.OnClick) })
    }
}
