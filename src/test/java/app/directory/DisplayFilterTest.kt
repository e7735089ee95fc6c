/*
 * Hosts DisplayFilterSettingComposeView in a ComponentActivity with the looper paused, and finds
 * and clicks composables through the root's semantics tree. Each click invokes a node's OnClick
 * action and then idles the main looper for 500 ms so the recomposition settles. Every call the
 * view makes to its DivisionSettingListener is kept in changes, and each test compares that list
 * with the changes it expects.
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
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.DisplayDivisionSetting
import com.dalmenex.v2.widget.contactlist.DisplayFilterSettingComposeView
import displaysetting.DivisionSettingListener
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

/** CONTACT-DISPLAY-FILTER: the internal list's display filter, in its compose view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DisplayFilterTest {

    /**
     * Being a data class, Change compares by value, so assertEquals can compare whole lists of
     * changes.
     */
    private data class Change(val type: String, val settings: List<DisplayDivisionSetting>, val update: Boolean)

    private val changes = mutableListOf<Change>()
    private lateinit var activity: ComponentActivity
    private lateinit var view: DisplayFilterSettingComposeView

    private fun open(type: String, vararg divisions: DisplayDivisionSetting) {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        view = DisplayFilterSettingComposeView(activity)
        view.callback = object : DivisionSettingListener {
            override fun onDisplaySettingsChanged(displayType: String?, displayDivisionSettings: List<DisplayDivisionSetting>?, changed: Boolean) {
                // The !! operators make a null type or null list from the view fail the test at
                // this point.
                changes += Change(displayType!!, displayDivisionSettings!!, changed)
            }
        }
        view.displayType = type
        view.displayDivisionSettings = divisions.toList()
        activity.setContentView(view)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * The first child is taken as the compose root. mergingEnabled = true merges child semantics
     * into clickable parents, so a row's label and its OnClick sit on the same node.
     */
    private fun nodes(): List<SemanticsNode> =
        (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Takes the first node that both shows the text and is clickable. first throws
     * NoSuchElementException when nothing matches, for example when the text is on a node that
     * cannot be clicked.
     */
    private fun node(text: String) = nodes().first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            n.config.contains(SemanticsActions.OnClick)
    }

    private fun click(text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * A node counts as enabled when it lacks the Disabled property.
     */
    private fun enabled(text: String) = !node(text).config.contains(SemanticsProperties.Disabled)

    @Test
    fun choosingAllCompanyAndUpdatingReportsTheNewType() {
        val d1 = DisplayDivisionSetting(1, "Sales", true)
        val d2 = DisplayDivisionSetting(2, "Support", false)
        open("OWN_DIVISION", d1, d2)

        // Choosing all-company and pressing update must produce exactly one report: type ALL, the
        // division list unchanged, and changed true.
        click(activity.getString(R.string.display_filter_all_company))
        click(activity.getString(R.string.display_filter_update))

        assertEquals(listOf(Change("ALL", listOf(d1, d2), true)), changes)
    }

    @Test
    fun updateWaitsForAnEnabledDivisionAndReportsTheToggledList() {
        open("OWN_DIVISION", DisplayDivisionSetting(1, "Sales", false), DisplayDivisionSetting(2, "Support", false))
        val update = activity.getString(R.string.display_filter_update)
        // With both divisions off, update starts disabled and becomes enabled once one division is
        // switched on.
        assertFalse(enabled(update))

        click("Support")
        assertTrue(enabled(update))
        // The report must carry the toggled list, with Support now true, and the type still
        // OWN_DIVISION.
        click(update)

        assertEquals(
            listOf(Change("OWN_DIVISION", listOf(DisplayDivisionSetting(1, "Sales", false), DisplayDivisionSetting(2, "Support", true)), true)),
            changes
        )
    }

    @Test
    fun withOneDivisionTheTypeSwitchesItAndATapBesideThePanelOnlyCloses() {
        open("OWN_DIVISION", DisplayDivisionSetting(1, "Sales", true))
        click(activity.getString(R.string.display_filter_all_company))

        // the first clickable node is the dimmed area around the panel
        nodes().first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        // After the type tap and the tap beside the panel, exactly one change is expected: type
        // ALL, the single division now off, and changed false. Dismissing the panel therefore does
        // not count as an update.
        idle()

        assertEquals(listOf(Change("ALL", listOf(DisplayDivisionSetting(1, "Sales", false)), false)), changes)
    }
}
