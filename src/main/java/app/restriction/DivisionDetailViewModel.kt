/*
 * Holds the division detail state for one division id. On construction it copies the
 * screenshot-inhibit flag from the stored profile into userState. It then launches a coroutine
 * that moves uiState from Nothing to Loading, and from there to Success or Error. Screens read the
 * two read-only StateFlows, while the mutable flows stay private.
 */
package app.restriction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiException
import app.repository.DivisionRepository
import app.repository.UserDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DivisionDetailViewModel(
    private val divisionId: Long,
    private val divisionRepository: DivisionRepository,
    private val userRepository: UserDataRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<DivisionDetailUiState>(DivisionDetailUiState.Nothing)

    /** 組織詳細情報 */
    val uiState: StateFlow<DivisionDetailUiState> = _uiState.asStateFlow()

    private val _userState = MutableStateFlow(RestrictionsDataUiState())

    /** ユーザステータス情報 */
    val userState: StateFlow<RestrictionsDataUiState> = _userState.asStateFlow()

    init {
        updateUserState()
        // The user state is set synchronously before the fetch is launched, so the screenshot flag
        // is already available while the detail is still loading.
        getDivisionDetail()
    }

    /** ユーザステートを更新 */
    private fun updateUserState() {
        _userState.update {
            RestrictionsDataUiState(
                userRepository.getProfile().copyScreenshotInhibit
            )
        }
    }

    /** 組織詳細データ取得 */
    private fun getDivisionDetail() {
        viewModelScope.launch {
            try {
                // Loading is set inside the try block, so every outcome of the request replaces it
                // with either Success or Error.
                _uiState.update { DivisionDetailUiState.Loading }
                val response = divisionRepository.getDivisionDetail(divisionId)
                _uiState.update {
                    // Empty strings become null. Parent division names are joined with one space,
                    // so parents A and B give "A B", and no parents gives "" and therefore null.
                    DivisionDetailUiState.Success(
                        joinedSpaceParentDivisions = response.parentDivisions
                            .joinToString(" ") { it.divisionName }
                            .takeIf { it.isNotEmpty() },
                        divisionName = response.divisionName.takeIf { it.isNotEmpty() },
                        divisionNameKana = response.divisionNameKana.takeIf { it.isNotEmpty() },
                        phoneNumber = response.divisionPhoneNum.takeIf { it.isNotEmpty() },
                        webUrl = response.divisionUrl.takeIf { it.isNotEmpty() }
                    )
                }
            } catch (e: ApiException) {
                _uiState.update { DivisionDetailUiState.Error(e) }
            } catch (e: Throwable) {
                // Failures that are not ApiException are wrapped as UNEXPECTED, so the UI only
                // ever handles ApiException.
                _uiState.update {
                    DivisionDetailUiState.Error(
                        ApiException(ApiException.ErrorKind.UNEXPECTED, e)
                    )
                }
            }
        }
    }
}
