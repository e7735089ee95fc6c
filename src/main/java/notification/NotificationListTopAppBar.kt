/*
 * Draws the header bar for the notification list: a full-width strip with a centred title and a
 * tappable "read all" label at the right edge. The outer Box aligns its children to CenterEnd,
 * which puts the label on the right. The inner Box fills the whole bar and centres the title on
 * its own, so the label's width does not shift the title. The bar keeps no state, and what
 * read-all does is left to the caller's onClickReadAll.
 */
package notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalmenex.v2.R

/**
 * お知らせ一覧用のカスタムAppBar
 */
@Composable
fun NotificationListTopAppBar(
    onClickReadAll: () -> Unit,
) {
    // The bar's height comes from a dimen resource, and the 16dp horizontal padding keeps both
    // texts off the screen edges.
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.ui_background_couleur))
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.size_5))
            .padding(horizontal = 16.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // This box fills the padded bar, so the title is centred on the full width rather than on
        // the space left beside the label.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.notification_list_appbar_title),
                style = TextStyle(
                    color = colorResource(id = R.color.ui_contenu_couleur_personnalisable),
                    fontSize = 16.sp
                )
            )
        }
        // The label is declared after the title box, so it is drawn on top of it at the end edge;
        // indication = null means a tap shows no ripple.
        Text(
            modifier = Modifier
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = onClickReadAll
                ),
            text = stringResource(R.string.notification_read_all),
            style = TextStyle(
                color = colorResource(id = R.color.ui_contenu_couleur_personnalisable),
                fontSize = 14.sp
            )
        )
    }
}
