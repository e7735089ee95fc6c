package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The spaces scale [PapTheme.spaces] reads; [defaultPapSpaces] where no provider sets one.
 */
val LocalPapSpaces = staticCompositionLocalOf { defaultPapSpaces() }
