/*
 * Draws a full-width checkbox row with a text label. A tap on the row or on the box calls the same
 * onClick. The row and the checkbox share one interaction source, so a press anywhere on the row
 * drives the checkbox's press feedback while the row shows none of its own. When enabled is false,
 * both tap targets are off and the box and label turn grey_03.
 */
package app.displayfilter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalmenex.v2.R

/**
 * The row shows checked as given and never changes it, so the box only toggles when the caller's
 * onClick changes the value passed back in.
 */
@Composable
internal fun CheckBoxRow(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    checked: Boolean,
    onClick: () -> Unit = {},
) {
    // remember keeps one interaction source across recompositions, so the row and the checkbox
    // stay linked to the same press state.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
            // events on the parent handle interaction
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 48dp box holds the 20dp checkbox in its centre, so the row keeps a fixed 48dp slot
        // for it.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            // onCheckedChange ignores the new value and just calls onClick, so a tap on the box
            // and a tap on the row act the same.
            Checkbox(
                enabled = enabled,
                modifier = Modifier.size(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = if (enabled) colorResource(id = R.color.primary_dark) else colorResource(
                        id = R.color.grey_03,
                    ),
                ),
                onCheckedChange = { onClick() },
                checked = checked,
                interactionSource = interactionSource,
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // Only the label's color depends on enabled; the 16sp size stays the same.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                fontSize = 16.sp,
                color = if (enabled) colorResource(id = R.color.primary) else colorResource(id = R.color.grey_03),
            ),
        )
    }
}
