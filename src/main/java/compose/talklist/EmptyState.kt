package compose.talklist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What an empty talk list shows: a message and a picture (resource ids), drawn by TalkListEmpty.
 */
data class EmptyState(
    @StringRes val text: Int,
    @DrawableRes val image: Int,
)
