package app.restriction

import androidx.compose.ui.graphics.Color

/** Fill of the division detail's member list button. */
val MemberListButtonColor = Color(0xFF1E88E5)
