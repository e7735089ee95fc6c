package app.talk.search

import app.R
import compose.talklist.EmptyState

/**
 * [TalkListSearchPresenter]のUIステート
 *
 * @param isRefreshing 現在、リフレッシュ中か
 * @param isTriggeredUpdateTalkListRequest リスト更新のリクエストを起動したかのフラグ
 */
internal data class TalkSearchListUiState(
    val isRefreshing: Boolean = false,
    val currentQuery: String = "",
    private val fenneVanType: String,
    val isFavorite: Boolean,
    val isTriggeredUpdateTalkListRequest: Boolean = false
) {
    val emptyState: EmptyState
        get() = when {
            // With no query, the message depends on the room type: none (every room, from the talk
            // list) asks for a word, ONE_TO_ONE gets the friend text and every other type gets the
            // group text. A non-blank query that finds nothing gets the not-found text.
            currentQuery.isBlank() && fenneVanType.isEmpty() -> EmptyState(
                text = R.string.talk_search_prompt,
                image = R.drawable.ic_talk_list_empty
            )
            currentQuery.isBlank() -> {
                if (fenneVanType == "ONE_TO_ONE") {
                    EmptyState(
                        text = R.string.common_strings_friend_not_registered,
                        image = R.drawable.ic_talk_list_empty
                    )
                } else {
                    EmptyState(
                        text = R.string.common_strings_group_not_registered,
                        image = R.drawable.ic_talk_list_empty
                    )
                }
            }
            else -> EmptyState(
                text = R.string.common_strings_not_found,
                image = R.drawable.ic_talk_list_empty
            )
        }
}
