/*
 * Builds the top bar for the division detail screen: a fixed-height row with a back button at the
 * start and a slot that fills the rest of the width. AnimatedTitleVisibilityTopAppBar wraps that
 * bar and puts a title in the slot. The title fades in once the caller's ScrollState has moved
 * past a threshold, and fades out when the content is scrolled back above it. The caller owns the
 * scroll state and the back callback, while the visibility state is remembered here across
 * recompositions.
 */
package app.restriction

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import com.dalmenex.v2.R

/**
 * Shows the bar with a bold, one-line title that is visible only while the scroll offset is at or
 * past the threshold. A null title is rendered as empty text.
 */
@Composable
fun AnimatedTitleVisibilityTopAppBar(
    scrollState: ScrollState,
    title: String?,
    onClickBack: () -> Unit,
) {
    // The dimension is converted to pixels with the current density so that it can be compared
    // with ScrollState.value, which is in pixels. For example, a 20dp dimension at density 2.0
    // becomes 40px.
    val scrollDistanceToAnimateTitle =
        with(LocalDensity.current) { dimensionResource(R.dimen.padding_medium).toPx() }
    // Starts hidden and is remembered, so the title is not shown on first composition and keeps
    // its state across recompositions. The effect below only changes its target, and
    // AnimatedVisibility animates toward that target.
    val titleVisibleState = remember { MutableTransitionState(false) }
    // アプリバーの高さ分スクロールしたらタイトルを表示する
    LaunchedEffect(scrollState.value) {
        // The effect restarts on every change of the scroll offset. With a threshold of 40.4px
        // rounded to 40, an offset of 40 shows the title and an offset of 39 hides it.
        titleVisibleState.targetState = scrollState.value >= scrollDistanceToAnimateTitle.roundToInt()
    }

    DivisionDetailTopAppBar(
        onClickBack = onClickBack,
        content = {
            AnimatedVisibility(
                visibleState = titleVisibleState,
                enter = fadeIn(initialAlpha = 0.0f),
                exit = fadeOut(targetAlpha = 0.0f)
            ) {
                // One line with an ellipsis keeps a long title inside the weighted slot rather
                // than letting it wrap past the bar's fixed height.
                Text(
                    text = title.orEmpty(),
                    style = TextStyle(
                        color = colorResource(R.color.points),
                        fontSize = dimensionResource(R.dimen.text_xlarge).value.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    )
}

/**
 * The row's height uses the same dimension as the scroll threshold above, so the title appears
 * after the content has scrolled by one bar height.
 */
@Composable
fun DivisionDetailTopAppBar(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    onClickBack: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.padding_medium)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed-size box holds the back button. Color.Unspecified leaves the drawable's own
        // colors untouched instead of applying a tint.
        Box(
            modifier = Modifier.size(dimensionResource(id = R.dimen.padding_normal)),
            contentAlignment = Alignment.CenterStart
        ) {
            IconButton(onClick = onClickBack) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_backward),
                    contentDescription = stringResource(R.string.back),
                    tint = Color.Unspecified
                )
            }
        }

        // weight(1f) gives the content all of the width left after the back button box, and the
        // end padding keeps the text away from the edge.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            content()
        }
    }
}
