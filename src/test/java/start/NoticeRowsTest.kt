/*
 * Signs alice in against the seeded server, then hosts the notices list fragment alone in a bare
 * FragmentActivity and finds its ComposeView. Because no window draws it, each polling frame runs
 * laidOut so the Compose rows appear, then reads their texts from the merged semantics tree. Once
 * both seeded notices are listed, the Welcome row's click action is invoked, and the test waits
 * for a shown NotificationDetailFragment.
 */
package start

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.notification.NotificationDetailFragment
import app.notification.NotificationListFragment
import com.dalmenex.pacd.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** INFO-LIST rows: the notices tab lists the server's notices as rows; tapping one opens its page. */
@RunWith(RobolectricTestRunner::class)
class NoticeRowsTest {

    /** The list is measured and drawn as the window would do it, so its rows are composed. */
    private fun laidOut(view: ComposeView) {
        // EXACTLY specs force the view to 320 by 470 pixels whatever its content asks for, so the
        // list gets a fixed viewport.
        val spec = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
        view.measure(spec(320), spec(470))
        view.layout(0, 0, 320, 470)
        // Compose lays out changed content when it draws
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun theRowsShowTheNoticesAndATapOpensOne() {
        val d = StartDriver()
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice")
        Flows.enterPassword(d, "alice-pass-1")
        assertNotNull(d.screen(), Flows.waitForMain(d))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so its views inflate with the app's
        // styling.
        host.setTheme(R.style.AppTheme)
        d.current = host
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NotificationListFragment()).commitNow()
        val compose = host.findViewById<ComposeView>(R.id.notification_list_compose)
        // Both lambdas re-read the semantics tree on each call; merged nodes give a clickable row
        // the texts of its children.
        val nodes = { (compose.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        val texts = { nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }

        // Layout runs inside the poll because rows arrive from the server later and compose only
        // when laid out and drawn.
        val listed = StartDriver.waitFrames({ laidOut(compose); texts().containsAll(listOf("Maintenance", "Welcome")) }, 10000)
        assertTrue(texts().toString(), listed)
        // Only a node that both carries Welcome and has an OnClick action matches, so plain text
        // nodes are skipped.
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Welcome" } == true &&
            n.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        // its page, not its row, which shows the same texts
        assertTrue(d.screen(), StartDriver.waitFrames({ host.supportFragmentManager.fragments.any { it is NotificationDetailFragment && it.view?.isShown == true } }, 10000))
    }
}
