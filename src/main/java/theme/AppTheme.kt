package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's Compose theme: Material 3 around the content, and the spaces the popups read through
 * [AppTheme.spaces].
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

object AppTheme {
    val spaces: AppSpaces = AppSpaces()
}

/**
 * spaceLg is the radius the icon popup adds to the icon size (16dp); itemSpace is the gap between
 * an icon and its title.
 */
data class AppSpaces(
    val spaceLg: Dp = 16.dp,
    val itemSpace: Dp = 4.dp,
)
