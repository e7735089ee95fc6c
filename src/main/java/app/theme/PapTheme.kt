package app.theme

import androidx.compose.runtime.Composable

object PapTheme {

    /**
     * Retrieves the current spaces scale [PapSpaces] at the call site's position in the
     * hierarchy.
     */
    val spaces: PapSpaces
        @Composable
        get() = LocalPapSpaces.current
}
