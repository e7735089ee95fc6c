/*
 * Models the division detail screen as one of four states: nothing yet, loading, loaded fields, or
 * an API error. Success holds null wherever the source value was empty, so its helpers decide
 * which sections to show by null checks alone.
 */
package app.restriction

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import app.api.ApiException
import app.util.AppHelper

sealed interface DivisionDetailUiState {
    data object Nothing : DivisionDetailUiState

    data object Loading : DivisionDetailUiState

    data class Success(
        val joinedSpaceParentDivisions: String?,
        val divisionName: String?,
        val divisionNameKana: String?,
        val phoneNumber: String?,
        val webUrl: String?,
    ) : DivisionDetailUiState {

        /**
         * True when at least one of the three name lines has a value.
         */
        fun hasDivisionName(): Boolean =
            joinedSpaceParentDivisions != null || divisionName != null || divisionNameKana != null

        /**
         * プレビュー時、または電話番号が携帯電話番号の場合に SMS アイコンを表示する
         */
        @Composable
        fun isShowSmsIcon(): Boolean =
            LocalInspectionMode.current ||
                    (phoneNumber?.let { AppHelper.isMobileNumber(it) } ?: false)

        fun hasContact(): Boolean =
            phoneNumber != null || webUrl != null

        /**
         * Requires both values, whereas hasContact needs only one of them.
         */
        fun hasPhoneNumberAndWebUrl(): Boolean =
            phoneNumber != null && webUrl != null
    }

    data class Error(val error: ApiException) : DivisionDetailUiState
}
