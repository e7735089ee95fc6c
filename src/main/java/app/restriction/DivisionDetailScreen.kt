/*
 * Renders a division detail screen in Compose by collecting the view model's two state flows and
 * turning them into calls on a DivisionDetailView callback. DivisionDetailScreen owns the side
 * effects (clipboard, haptics, toasts) and maps each DivisionDetailEvent to one callback method.
 * DivisionDetailScreenContent draws the top bar and picks a branch from DivisionDetailUiState.
 * Loading, empty and error signals travel upward as lambdas, so the outer function decides how the
 * host shows progress and errors.
 */
package app.restriction

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import app.R
import app.api.ApiException as BaseException
import app.division.detail.DivisionDetailView
import app.util.InputValidator

// Color scheme
val BackgroundColor = androidx.compose.ui.graphics.Color(0xFFFAFEFF)
val DividerColor = androidx.compose.ui.graphics.Color(0xFF333333)
val AccentColor = androidx.compose.ui.graphics.Color(0xFF0B768E)

@Composable
fun DivisionDetailScreen(
    viewModel: DivisionDetailViewModel,
    callback: DivisionDetailView
) {
    // uiState chooses which content branch is drawn, while userState carries isInhibit, which both
    // gates copying and toggles the host's loading indicator.
    val uiState by viewModel.uiState.collectAsState()
    val screenUiState by viewModel.userState.collectAsState()
    val clipboardManager = LocalClipboardManager.current
    val hapticFeedback = LocalHapticFeedback.current
    val context = LocalContext.current

    // Keyed on isInhibit, so the loading indicator is updated only when that flag changes rather
    // than on each recomposition.
    LaunchedEffect(screenUiState.isInhibit) {
        callback.setLoadingVisible(screenUiState.isInhibit)
    }

    DivisionDetailScreenContent(
        uiState = uiState,
        screenUiState = screenUiState,
        onEvent = { event ->
            when (event) {
                DivisionDetailEvent.NavigateBack -> {
                    callback.navigateBack()
                }
                is DivisionDetailEvent.ShowTitle -> {
                    callback.showTitle(event.title)
                }
                is DivisionDetailEvent.ShowPhone -> {
                    callback.showPhone(event.phone)
                }
                is DivisionDetailEvent.ShowWarning -> {
                    callback.showWarning(event.message)
                }
                is DivisionDetailEvent.ShowMessage -> {
                    // When InputValidator.hasNoSpace returns true the text goes to showMessage;
                    // any other text is routed to showWarning instead.
                    if (InputValidator.hasNoSpace(event.message)) {
                        callback.showMessage(event.message)
                    } else {
                        callback.showWarning(event.message)
                    }
                }
                is DivisionDetailEvent.ShowSnackbar -> {
                    // Copying is ignored while the screen is inhibited
                    if (screenUiState.isInhibit) {
                        // The labelled return leaves only the onEvent lambda passed to
                        // DivisionDetailScreenContent, and it checks the isInhibit value captured
                        // at the last recomposition.
                        return@DivisionDetailScreenContent
                    }

                    // Each accepted copy event runs haptic feedback, then the clipboard write,
                    // then a short toast whose text comes from a string resource.
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    clipboardManager.setText(AnnotatedString(event.text))
                    Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                }
            }
        },
        onError = { error: BaseException ->
            callback.showError(error)
        },
        onLoading = {
            callback.setLoadingVisible(true)
        },
        onEmpty = {
            callback.hideProgress()
        }
    )
}

/**
 * Stateless apart from the remembered scroll state; it reports lifecycle signals through the
 * lambdas instead of touching the host directly.
 */
@Composable
private fun DivisionDetailScreenContent(
    uiState: DivisionDetailUiState,
    screenUiState: RestrictionsDataUiState,
    onEvent: (DivisionDetailEvent) -> Unit,
    onError: (BaseException) -> Unit,
    onLoading: () -> Unit,
    onEmpty: () -> Unit
) {
    val scrollState = rememberScrollState()

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.background(colorResource(R.color.background))
        ) {
            // The title is null in every state other than Success, so the app bar has no division
            // name while loading, idle or on error.
            val divisionName = (uiState as? DivisionDetailUiState.Success)?.divisionName

            // Receives the same scrollState that is later passed to DivisionDetailContent in the
            // Success branch.
            AnimatedTitleVisibilityTopAppBar(
                scrollState = scrollState,
                title = divisionName,
                onClickBack = {
                    onEvent(DivisionDetailEvent.NavigateBack)
                }
            )

            when (uiState) {
                DivisionDetailUiState.Nothing -> {
                }
                DivisionDetailUiState.Loading -> {
                    // Called directly during composition, so setLoadingVisible(true) repeats on
                    // every recomposition while the state stays Loading.
                    onLoading()
                }
                is DivisionDetailUiState.Success -> {
                    // hideProgress runs before the content is drawn and again on every
                    // recomposition while Success holds.
                    onEmpty()
                    DivisionDetailContent(uiState, screenUiState, onEvent, scrollState)
                }
                is DivisionDetailUiState.Error -> {
                    // onError runs once per error; onEmpty repeats on every recomposition in the
                    // Error state.
                    LaunchedEffect(uiState.error) {
                        onError(uiState.error)
                    }
                    onEmpty()
                }
            }
        }
    }
}
