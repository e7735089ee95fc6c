/*
 * Two composables: a labelled radio-button row and a full-width update button, both taking the
 * accent colour from resources. The caller holds the checked and enabled state, and taps are
 * reported through onClick.
 */
package app.displayfilter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalmenex.v2.R

// Source form of RadioButtonRow.kt and UpdateButton.kt, which hold these two functions as the
// Compose compiler emits them (explicit composer, change flags) and cannot be compiled from source.

/**
 * A 56 dp row: a 20 dp radio button in a 48 dp box, 8 dp gap, 16 sp label. The row and the button
 * share one interaction source; the row draws no ripple.
 */
@Composable
internal fun radioButtonRow(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // remember keeps one interaction source across recompositions; both the row and the radio
    // button emit their presses into it.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row is the tap target and draws no indication itself; when enabled is false, the
    // row ignores taps.
    Row(
        modifier = modifier
            .height(56.dp)
            .padding(horizontal = 8.dp)
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            // The button calls the same onClick as the row, and its content description is the
            // label text, so accessibility services read the label on the button itself. A
            // disabled checked button keeps the accent colour rather than the default disabled
            // tint.
            RadioButton(
                selected = checked,
                onClick = onClick,
                modifier = Modifier.size(20.dp).semantics { contentDescription = text },
                enabled = enabled,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(R.color.accent),
                    disabledSelectedColor = colorResource(R.color.accent),
                ),
                interactionSource = interactionSource,
            )
        }
        // Puts 8 dp between the 48 dp button box and the label.
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = text, style = TextStyle(fontSize = 16.sp))
    }
}

/**
 * The full-width 56 dp update button, flat (no elevation), 4 dp corners.
 */
@Composable
internal fun updateButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, then full width and the 56 dp height.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(56.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.accent)),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp, pressedElevation = 0.dp, disabledElevation = 0.dp,
        ),
    ) {
        // The label uses the text_emphasis colour at 16 sp, the same size as the row label.
        Text(
            text = stringResource(R.string.display_filter_update),
            style = TextStyle(color = colorResource(R.color.text_emphasis), fontSize = 16.sp),
        )
    }
}
