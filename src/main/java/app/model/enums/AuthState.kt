/*
 * Gives each authentication state a title resource, a description resource and an enabled flag;
 * only AUTHENTICATED has enabled set to true.
 */
package app.model.enums

import androidx.annotation.StringRes
import app.R

/**
 * 認証ステート
 * @property titleRes 認証ステータス名称
 */
enum class AuthState(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val enabled: Boolean
) {
    // 本人認証済
    AUTHENTICATED(
        titleRes = R.string.auth_state_title_authenticated,
        descriptionRes = R.string.auth_state_description_authenticated,
        enabled = true
    ),

    // 認証したことがない
    NEVER(
        titleRes = R.string.auth_state_title_never,
        descriptionRes = R.string.auth_state_description_never,
        enabled = false
    ),

    /**
     * INVALID shares NEVER's title, description and enabled values, so the two show the same text
     * and differ only as constants.
     */
    INVALID(
        titleRes = R.string.auth_state_title_never,
        descriptionRes = R.string.auth_state_description_never,
        enabled = false
    )

}
