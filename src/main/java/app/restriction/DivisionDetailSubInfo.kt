/*
 * Draws a rounded white card holding up to two contact rows, a phone number and a web address,
 * each shown only when its value is non-null. Each row's clicks are wrapped so the callback
 * receives that row's own value. The phone row also wires an SMS tap and a highlight flag, which
 * the web row does not.
 */
package app.restriction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.R
import app.model.enums.ContactType

@Composable
fun DivisionDetailSubInfo(
    phoneNumber: String?,
    webUrl: String?,
    showSeparator: Boolean,
    isPhoneNumberHighlighted: Boolean,
    onClickPhoneNumber: (String) -> Unit,
    onClickWebUrl: (String) -> Unit,
    onClickSmsIcon: (String) -> Unit,
    onLongClick: ((String) -> Unit)?
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
    ) {
        // Phone number item
        if (phoneNumber != null) {
            // Each lambda captures the smart-cast non-null phoneNumber; onLongClick may be null,
            // and then the long-press trigger does nothing.
            ContactItem(
                type = ContactType.PHONE,
                value = phoneNumber,
                iconResId = R.drawable.ic_phone,
                isHighlighted = isPhoneNumberHighlighted,
                onClick = { onClickPhoneNumber(phoneNumber) },
                onClickSmsTrigger = { onClickSmsIcon(phoneNumber) },
                onClickSnackbarTrigger = { onLongClick?.invoke(phoneNumber) }
            )
        }

        // Separator between the phone and web items
        if (showSeparator) {
            // Shown whenever showSeparator is true, even if one or both rows are absent; it is a 4
            // dp strip painted with the screen background colour, so it reads as a gap in the
            // card.
            Spacer(
                modifier = Modifier
                    .height(4.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.background))
            )
        }

        // Web URL item
        if (webUrl != null) {
            // No highlight or SMS handler is passed here, so those parameters fall back to
            // ContactItem's defaults.
            ContactItem(
                type = ContactType.WEB_URL,
                value = webUrl,
                iconResId = R.drawable.ic_web,
                onClick = { onClickWebUrl(webUrl) },
                onClickSnackbarTrigger = { onLongClick?.invoke(webUrl) }
            )
        }
    }
}
