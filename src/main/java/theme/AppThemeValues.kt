package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the Compose screens: medium is the vertical padding around the talk search's
 * load-more spinner.
 */
object AppThemeValues {
    val spacing: AppSpacing = AppSpacing()
}

data class AppSpacing(
    val medium: Dp = 16.dp,
)
