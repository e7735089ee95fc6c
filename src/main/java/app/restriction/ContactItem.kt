package app.restriction

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.R
import app.model.enums.ContactType

/**
 * One contact row of the division detail (phone number or web URL): tap runs onClick, long press
 * onClickSnackbarTrigger (copy). The phone row also gets a trailing icon when a trigger is given
 * (onClickSmsTrigger; the division detail's opens the dialler with the number).
 */
@Composable
fun ContactItem(
    type: ContactType,
    value: String,
    @DrawableRes iconResId: Int,
    isHighlighted: Boolean = false,
    onClick: () -> Unit,
    onClickSmsTrigger: (() -> Unit)? = null,
    onClickSnackbarTrigger: () -> Unit
) {
    // The row says what it is in the user's words: the phone row dials, the web row holds the division's site.
    val description = stringResource(if (type == ContactType.PHONE) R.string.contact_detail_dial_division else R.string.division_web_url)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onClickSnackbarTrigger)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .semantics { contentDescription = description },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(iconResId), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = value,
            color = if (isHighlighted) colorResource(R.color.points) else Color.Black,
            modifier = Modifier.weight(1f)
        )
        if (onClickSmsTrigger != null) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = stringResource(R.string.contact_detail_dial_division),
                modifier = Modifier.size(24.dp).clickable(onClick = onClickSmsTrigger)
            )
        }
    }
}
