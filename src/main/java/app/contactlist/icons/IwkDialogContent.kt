/*
 * Shows up to three contact icons fanned around a centered close image, with their distance from
 * the center and their opacity driven by one animated alpha. Showing grows alpha toward 1 and
 * hiding shrinks it toward 0. Each time alpha lands on 0 after the first, onClose is called, so
 * the parent closes the dialog only once the collapse has finished.
 */
package app.contactlist.icons

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.R
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import theme.AppTheme

@Composable
fun IwkDialogContent(
    iwkIcons: List<IwkIcon>,
    offsetX: Dp = AppTheme.spaces.spaceLg,
    offsetY: Dp = AppTheme.spaces.spaceLg,
    show: Boolean,
    onClick: (IwkIcon) -> Unit,
    onClose: () -> Unit,
) {
    // The animation target is 1 when shown and 0 when hidden.
    val progress = if (show) 1f else 0f

    val alpha by animateFloatAsState(
        targetValue = progress,
        animationSpec = when {
            // Expanding takes 300 ms and collapsing takes 200 ms.
            show -> tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
            else -> tween(
                durationMillis = 200,
                easing = FastOutSlowInEasing,
            )
        }, label = "expand",
    )

    // Counts how often alpha has reached 0, so the first zero is not treated as a close.
    var count by remember { mutableIntStateOf(0) }

    // The first collapsed state is skipped; later collapses close the dialog.
    LaunchedEffect(alpha) {
        // Example: the dialog is composed hidden, so alpha is 0 and count is 0, and nothing
        // happens except count becoming 1. It is then shown and hidden again, and this zero calls
        // onClose.
        if (alpha == 0f) {
            if (count > 0) {
                onClose()
            }
            count++
        }
    }

    var iconSize = dimensionResource(R.dimen.large_icon_size_2)
    // This value sizes each icon image.
    var iconPadding = dimensionResource(R.dimen.large_icon_size_2)
    var radius = AppTheme.spaces.spaceLg

    // Angles in degrees for three, two or one icon.
    val radians3 = listOf(72, 0, 288)
    // The list whose size equals the icon count is used, and the index picks each icon's angle.
    val radians2 = listOf(45, 315)
    val degrees = listOf(0)

    Box(contentAlignment = Alignment.Center, modifier = Modifier
        .offset(offsetX, offsetY)
        .fillMaxWidth()) {
        iwkIcons.forEachIndexed { index, item ->
            var degree = -1
            // Three icons get 72°, 0° and 288°, two get 45° and 315°, and one gets 0°.
            when {
                iwkIcons.size == radians3.size -> degree = radians3[index]
                iwkIcons.size == degrees.size -> degree = degrees[index]
                iwkIcons.size == radians2.size -> degree = radians2[index]
            }
            // Any other count, such as four icons, leaves degree at -1. The code then calls
            // onClose and returns from the whole composable, so neither the icons nor the close
            // image are drawn.
            if (degree < 0) {
                onClose()
                return
            }

            val radian = Math.toRadians(degree.toDouble())

            val density = LocalDensity.current
            // The radius grows with alpha. With iconSize at 48 px and radius at 16 px, alpha 0.5
            // gives 32 px and alpha 1 gives 64 px.
            val distance = (with(density) { iconSize.toPx() } + with(density) { radius.toPx() }) * alpha
            Column(
                modifier = Modifier
                    .offset {
                        // y is negated because screen y grows downward, so positive angles move
                        // up. At 72° and 64 px the offset is (20, -61).
                        IntOffset(
                            (distance * cos(radian)).roundToInt(),
                            -(distance * sin(radian)).roundToInt(),
                        )
                    }
                    .alpha(alpha),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.itemSpace),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The click shows no ripple and does nothing when enable is false.
                Image(
                    painter = painterResource(id = item.iconRes),
                    contentDescription = item.title,
                    modifier = Modifier
                        .clickable(
                            interactionSource = null,
                            indication = null,
                            enabled = item.enable,
                        ) { onClick(item) }
                        .size(iconPadding),
                )
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.bodySmall.copy(color = Color.White),
                )
            }
        }

        // The close image is centered in a box one icon wide. It has no click handler here.
        Box(
            modifier = Modifier
                .size(iconSize),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.padding_size_2)),
            )
        }
    }
}
