/*
 * Lays out the division detail body from a Success state and holds no state of its own. Each tap
 * becomes a DivisionDetailEvent passed to onEvent. Each block appears only when the state reports
 * having its data.
 */
package app.restriction

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Body of the division detail: the parents' names, the name and its reading, the phone and web
 * rows, and the member list button. While the user is inhibited, long presses copy nothing (the
 * screen drops ShowSnackbar then).
 */
@Composable
fun DivisionDetailContent(
    uiState: DivisionDetailUiState.Success,
    screenUiState: RestrictionsDataUiState,
    onEvent: (DivisionDetailEvent) -> Unit,
    scrollState: ScrollState
) {
    // The scroll state comes from the caller, so the caller keeps the position across
    // recompositions.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(16.dp)
    ) {
        // Within this block, each nullable line is skipped on its own when it is null.
        if (uiState.hasDivisionName()) {
            uiState.joinedSpaceParentDivisions?.let { Text(text = it, fontSize = 12.sp) }
            uiState.divisionName?.let { Text(text = it, fontSize = 20.sp) }
            uiState.divisionNameKana?.let { Text(text = it, fontSize = 12.sp) }
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (uiState.hasContact()) {
            // A tap on the number and a tap on the SMS icon both send ShowPhone with the number,
            // and a tap on the web row sends ShowMessage. The separator appears only when both a
            // phone number and a web URL exist.
            DivisionDetailSubInfo(
                phoneNumber = uiState.phoneNumber,
                webUrl = uiState.webUrl,
                showSeparator = uiState.hasPhoneNumberAndWebUrl(),
                isPhoneNumberHighlighted = uiState.isShowSmsIcon(),
                onClickPhoneNumber = { onEvent(DivisionDetailEvent.ShowPhone(it)) },
                onClickWebUrl = { onEvent(DivisionDetailEvent.ShowMessage(it)) },
                onClickSmsIcon = { onEvent(DivisionDetailEvent.ShowPhone(it)) },
                onLongClick = if (screenUiState.isInhibit) null else { text -> onEvent(DivisionDetailEvent.ShowSnackbar(text)) }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The button is always shown; a null division name is sent as an empty title.
        ShowMemberListButton(onClick = { onEvent(DivisionDetailEvent.ShowTitle(uiState.divisionName.orEmpty())) })
    }
}
