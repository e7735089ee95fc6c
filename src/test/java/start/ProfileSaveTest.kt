package start

import app.api.ApiException
import app.model.tenant.CustomColumn
import app.model.tenant.PersonalInfo
import app.repository.ContentRepository
import com.dalmenex.v2.data.source.remote.request.ProfileRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ProfilePresenterImpl
import profile.ProfileView

/**
 * PROFILE-SAVE: what the my-profile sheets send goes through the profile presenter to the
 * stand-in server, signed in as alice; the saved profile, or the server's error, comes back.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSaveTest {

    private class Screen : ProfileView {
        var shown: PersonalInfo? = null
        var columnError: CustomColumn? = null
        var failed = false
        override fun showTimingConflict() { failed = true }
        override fun showPersonalInfo(personalInfo: PersonalInfo) { shown = personalInfo }
        override fun showCustomColumnError(customColumn: CustomColumn?) { columnError = customColumn; failed = true }
        override fun showFeatureUnavailable() { failed = true }
        override fun showUpdateError(error: ApiException?) { failed = true }
    }

    private fun signedIn(): Screen {
        ContactAddEditTest.signIn(StartDriver(), Flows.SEED)
        return Screen()
    }

    @Test
    fun aNewOneWordAndSkillTagsAreSavedAndShownAgain() {
        val screen = signedIn()
        ProfilePresenterImpl(screen, ContentRepository.getInstance())
            .updateProfile(ProfileRequest(oneWord = "Back on Monday", skillTags = listOf("Negotiation", "Kotlin")))
        assertTrue(StartDriver.waitFor({ screen.shown != null || screen.failed }, 10000))
        assertEquals("Back on Monday", screen.shown!!.oneWord)
        assertEquals(listOf("Negotiation", "Kotlin"), screen.shown!!.skillTags.map { it.tagName })
        assertEquals("Sales lead", screen.shown!!.jobDescription)
    }

    @Test
    fun aCustomColumnTheServerDoesNotKnowShowsTheColumnError() {
        val screen = signedIn()
        val column = CustomColumn(99, "Hobby", "Chess")
        ProfilePresenterImpl(screen, ContentRepository.getInstance())
            .updateProfile(ProfileRequest(customCols = listOf(column)))
        assertTrue(StartDriver.waitFor({ screen.shown != null || screen.failed }, 10000))
        assertEquals(column, screen.columnError)
    }
}
