/*
 * Signs alice in to a seeded local server, then hosts the division detail for division 2 in a bare
 * activity and reads its Compose semantics tree. It waits for the server's name and phone, and
 * checks that each clickable node carries text or a content description. It then clicks the phone
 * row and checks the dial intent that was started.
 */
package start

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.division.detail.DivisionDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** DIVISION-DETAIL: a division's detail shows its name and phone from the server; tapping the phone dials it. */
@RunWith(RobolectricTestRunner::class)
class DivisionDetailTest {

    @Test
    fun theDivisionDetailShowsTheServersDivisionAndDials() {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), Flows.waitForMain(d))
        // A plain AppCompatActivity hosts the fragment outside the app's screens, and commitNow
        // attaches it at once so its view exists on the next line.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DivisionDetailFragment.newInstance(2)).commitNow()
        // The fragment's view is the content frame's first child, and the Compose root is that
        // ComposeView's first child.
        val compose = host.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        // These are lambdas so each call reads the current tree, letting the waits below see
        // recomposed content.
        val nodes = { (compose.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        val texts = { nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }

        // Polls for up to 10000 ms, because the name and phone only appear once the server
        // answers.
        assertTrue(texts().toString(), StartDriver.waitFrames({ texts().contains("Sales") && texts().contains("03-0000-0001") }, 10000))
        // every control says what it does (the phone row's SMS icon by its description)
        assertEquals(emptyList<Int>(), nodes().filter { it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Text) == null
            && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }.map { it.id })
        assertTrue(nodes().any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("部署電話に発信") == true &&
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "03-0000-0001" } == true }) // the phone row says so in Japanese
        // Drains intents started earlier, so the nextStarted call after the tap can only return
        // the tap's intent.
        while (StartDriver.nextStarted() != null) { }
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "03-0000-0001" } == true &&
            n.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The condition is never true, so this just lets 300 ms of frames run while the click
        // starts its activity.
        StartDriver.waitFrames({ false }, 300)
        val dial = StartDriver.nextStarted()
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // a call.
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:03-0000-0001", dial?.dataString)
    }
}
