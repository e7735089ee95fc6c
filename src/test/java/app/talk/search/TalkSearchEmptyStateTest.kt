/*
 * Builds TalkSearchListUiState directly and checks which text its emptyState holds, and for one
 * case which image.
 */
package app.talk.search

import android.app.Application
import app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * TALK-SEARCH: what the talk search shows when nothing is found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalkSearchEmptyStateTest {

    @Test
    fun noQueryInOneToOneRoomsShowsTheFriendText() {
        // A query of one space counts as no query, so the room type decides the text.
        val state = TalkSearchListUiState(currentQuery = " ", fenneVanType = "ONE_TO_ONE", isFavorite = false)
        assertEquals(R.string.common_strings_friend_not_registered, state.emptyState.text)
        assertEquals(R.drawable.ic_talk_list_empty, state.emptyState.image)
    }

    @Test
    fun noQueryInGroupRoomsShowsTheGroupText() {
        // GROUP yields the group text even with isFavorite set.
        val state = TalkSearchListUiState(fenneVanType = "GROUP", isFavorite = true)
        assertEquals(R.string.common_strings_group_not_registered, state.emptyState.text)
    }

    @Test
    fun aQueryThatFindsNothingShowsNotFound() {
        // A real query replaces the room-type text with the not-found text.
        val state = TalkSearchListUiState(currentQuery = "bob", fenneVanType = "ONE_TO_ONE", isFavorite = false)
        assertEquals(R.string.common_strings_not_found, state.emptyState.text)
    }
}
