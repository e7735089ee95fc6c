/*
 * Renders DivisionDetailSubInfo in a Robolectric activity and checks it through the merged Compose
 * semantics tree instead of pixels. open() wires every callback to append a tagged string to
 * events, then idles so the first composition has run. nodes() and row() read the tree that
 * composition produced, so they work only after open(). Tests trigger rows by invoking their
 * semantics actions directly and then compare the recorded events in order.
 */
package app.division

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.restriction.DivisionDetailSubInfo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** DIVISION-DETAIL: the phone and web rows of a division's detail; tap opens, long press copies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DivisionDetailSubInfoTest {

    private lateinit var view: ComposeView
    /**
     * Each callback appends a verb and its value here, so one list records which callback fired,
     * with what value, and in what order. JUnit builds a fresh test instance for each test, so the
     * list starts empty every time.
     */
    private val events = mutableListOf<String>()

    private fun open(phone: String?, web: String?) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        view = ComposeView(activity)
        view.setContent {
            DivisionDetailSubInfo(
                phoneNumber = phone,
                webUrl = web,
                showSeparator = phone != null && web != null,
                isPhoneNumberHighlighted = false,
                onClickPhoneNumber = { events += "call $it" },
                onClickWebUrl = { events += "open $it" },
                onClickSmsIcon = { events += "sms $it" },
                onLongClick = { events += "copy $it" }
            )
        }
        activity.setContentView(view)
        idle()
    }

    /**
     * With the looper paused, posted main-thread work waits until this call runs it, advancing the
     * clock by 500 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun nodes(): List<SemanticsNode> =
        (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Matching on both the exact text and a long-click action selects a row that can be pressed;
     * first() throws if no node matches.
     */
    private fun row(text: String) = nodes().first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            n.config.contains(SemanticsActions.OnLongClick)
    }

    @Test
    fun tapOpensAndLongPressCopies() {
        open("03-0000-0001", "https://sales.example")

        row("03-0000-0001").config[SemanticsActions.OnClick].action!!.invoke()
        row("https://sales.example").config[SemanticsActions.OnClick].action!!.invoke()
        row("https://sales.example").config[SemanticsActions.OnLongClick].action!!.invoke()
        // Runs whatever the three actions posted before the recorded events are compared.
        idle()

        assertEquals(listOf("call 03-0000-0001", "open https://sales.example", "copy https://sales.example"), events)
    }

    @Test
    fun missingWebUrlLeavesItsRowOut() {
        open("03-0000-0001", null)

        // With only the phone row given, no node's text may start with "https".
        assertFalse(nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith("https") } == true })
    }
}
