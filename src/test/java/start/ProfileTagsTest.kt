/*
 * Checks the skill tags on the signed-in user's profile edit screen. Each test opens the screen
 * with ProfileSaveTest.openMyProfile, then opens TagSheetFragment from the edit image of
 * birthday_field, which holds the skills. One test removes the first tag; the other adds a tag
 * typed in AddTagBottomSheetDialogFragment. Both then press confirm and read the stored tags back
 * with ContentRepository.fetchSummary(101), the same record the screen shows.
 */
package start

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import app.history.sheet.AddTagBottomSheetDialogFragment
import app.history.sheet.TagSheetFragment
import app.model.tenant.PersonalInfo
import app.repository.ContentRepository
import com.dalmenex.v2.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PROFILE-TAGS: my skills row opens the tag sheet; removing a tag, or adding one, and confirming saves the tags. */
@RunWith(RobolectricTestRunner::class)
class ProfileTagsTest {

    /**
     * Waits through frames for up to 30000, a longer span than the 10000 the other waits use, for
     * the sheet and list steps.
     */
    private fun idleUntil(cond: () -> Boolean) = StartDriver.waitFrames(cond, 30000)

    @Test
    fun removingASkillAndConfirmingSavesTheSkillsLeft() {
        val d = StartDriver()
        val screen = ProfileSaveTest.openMyProfile(d)
        assertTrue(d.screen(), idleUntil { d.screen().contains("Negotiation") })

        // The skills row is birthday_field; its edit image opens the tag sheet.
        screen.requireView().findViewById<View>(R.id.birthday_field).findViewById<View>(R.id.edit_image).performClick()
        assertTrue(idleUntil { (screen.childFragmentManager.findFragmentByTag(TagSheetFragment::class.java.name) as? TagSheetFragment)?.view != null })
        val sheet = screen.childFragmentManager.findFragmentByTag(TagSheetFragment::class.java.name) as TagSheetFragment
        // The first RecyclerView inside the sheet is its list of tags.
        val list = StartDriver.first(sheet.requireView(), RecyclerView::class.java)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        // Removes the tag at position 0. Because the count must then reach 0, the seeded skills
        // hold that single tag, "Negotiation".
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.remove_tag).performClick()
        assertTrue(idleUntil { list.adapter!!.itemCount == 0 })

        sheet.requireView().findViewById<View>(R.id.button_confirm).performClick()
        // The outer wait retries the whole read. Each pass subscribes to a fresh fetchSummary(101)
        // and waits up to 10000 for its answer, and the pass succeeds only when the skill tags are
        // empty. A read answered before the save reached the server is therefore followed by
        // another read.
        assertTrue(StartDriver.waitFor({
            var saved: PersonalInfo? = null
            ContentRepository.getInstance().fetchSummary(101).subscribe({ saved = it }, { })
            StartDriver.waitFor({ saved != null }, 10000) && saved!!.skillTags.isEmpty()
        }, 30000))
        // The screen text, gathered by label(), must also drop the removed skill once it reloads.
        assertTrue(d.screen(), idleUntil { !StartDriver.label(screen.requireView()).contains("Negotiation") })
    }

    /** On a first sign-in: the sheet's add control opens the add-tag sheet, a typed tag is picked, confirmed and kept. */
    @Test
    fun aTypedSkillAddedInTheAddTagSheetIsSaved() {
        val d = StartDriver()
        val screen = ProfileSaveTest.openMyProfile(d)
        assertTrue(d.screen(), idleUntil { d.screen().contains("Negotiation") })
        screen.requireView().findViewById<View>(R.id.birthday_field).findViewById<View>(R.id.edit_image).performClick()
        assertTrue(idleUntil { (screen.childFragmentManager.findFragmentByTag(TagSheetFragment::class.java.name) as? TagSheetFragment)?.view != null })
        val sheet = screen.childFragmentManager.findFragmentByTag(TagSheetFragment::class.java.name) as TagSheetFragment
        // Taps the sheet's add control, found by its shown text within the sheet's own views.
        Flows.tapIn(d, sheet.requireView(), "タグを追加")
        val name = AddTagBottomSheetDialogFragment::class.java.name
        assertTrue(d.screen(), idleUntil { (sheet.childFragmentManager.findFragmentByTag(name) as? AddTagBottomSheetDialogFragment)?.view != null })
        val add = sheet.childFragmentManager.findFragmentByTag(name) as AddTagBottomSheetDialogFragment
        // Typing "Kotlin" fills the suggestion list; the wait below requires the list text to
        // start with the typed tag.
        add.requireView().findViewById<EditText>(R.id.search_input).setText("Kotlin")
        val suggestions = add.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(d.screen(), idleUntil { StartDriver.label(suggestions).startsWith("Kotlin") })
        // Picks the first suggestion row, which the wait above showed to be "Kotlin".
        suggestions.getChildAt(0).performClick()
        Flows.tapIn(d, add.requireView(), "OK")
        // The picked tag must appear in the tag sheet before confirm is pressed.
        assertTrue(d.screen(), idleUntil { StartDriver.label(sheet.requireView()).contains("Kotlin") })
        sheet.requireView().findViewById<View>(R.id.button_confirm).performClick()
        assertTrue(StartDriver.waitFor({
            var saved: PersonalInfo? = null
            ContentRepository.getInstance().fetchSummary(101).subscribe({ saved = it }, { })
            // The order is checked too: the new tag is kept after the existing "Negotiation", and
            // the read is retried in the same way as in the removal test.
            StartDriver.waitFor({ saved != null }, 10000) && saved!!.skillTags.map { it.tagName } == listOf("Negotiation", "Kotlin")
        }, 30000))
    }
}
