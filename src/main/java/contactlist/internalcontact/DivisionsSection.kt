/*
 * Draws a rounded white card that lists divisions as tappable rows, with thin divider lines
 * between them. DivisionsSection walks the list and builds one DivisionRow per entry, flagging
 * only the first as the top group. The top group gets an extra label above its name and different
 * top padding. A tap reports the division's id through onClickDivision. A long press hands the
 * row's name up, vibrating and calling onClickName only when that callback is non-null.
 */
package contactlist.internalcontact

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Division2

@Composable
fun DivisionsSection(
  divisions: List<Division2>,
  onClickDivision: (Long) -> Unit,
  onClickName: ((String) -> Unit)?,
) {
  // Read once during composition and captured by every row's long-press lambda.
  val haptic = LocalHapticFeedback.current

  Column(
    modifier = Modifier
      .clip(RoundedCornerShape(dimensionResource(id = R.dimen.default_padding)))
      .background(Color.White)
  ) {
    // The index sets both the top-group flag (index 0 only) and whether a divider follows; an
    // empty list leaves the card with no content, and a single division gets the label but no
    // divider.
    divisions.mapIndexed { index, division ->
      DivisionRow(
        isTopGroup = index == 0,
        name       = division.divisionName,
        onClick    = { onClickDivision(division.divisionId) },
        onLongClick = { name ->
          if (onClickName != null) {
            // With onClickName null the row still takes the long press but does nothing, not even
            // the vibration.
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onClickName(name)
          }
        }
      )
      // Dividers go only between rows, so three divisions produce two dividers.
      if (index != divisions.lastIndex) {
        // Divider line between rows
        Spacer(
          modifier = Modifier
            .height(dimensionResource(id = R.dimen.contactlist_divisionsection_border_width))
            .fillMaxWidth()
            .background(colorResource(id = R.color.division_row_border_color))
        )
      }
    }
  }
}

@Composable
fun DivisionRow(
  isTopGroup: Boolean,
  name: String,
  onClick: () -> Unit,
  onLongClick: (String) -> Unit, // 長押し時に行のテキストを渡す
) {
  // Click and long click cover the full row width, with a ripple as the visual feedback.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .combinedClickable(
        interactionSource = null,
        indication = ripple(),
        onLongClick = { onLongClick(name) },
        onClick = onClick,
      )
      .padding(
        horizontal = dimensionResource(id = R.dimen.contactlist_divisionrow_horizontal_padding)
      ),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) lets the text column take the leftover width, which keeps the spacer and arrow at
    // the row's right end.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          top = if (isTopGroup) {
            dimensionResource(id = R.dimen.contactlist_divisionrow_vertical_padding)
          } else {
            dimensionResource(id = R.dimen.contactlist_divisionrow_horizontal_padding)
          },
          bottom = dimensionResource(id = R.dimen.contactlist_divisionrow_horizontal_padding)
        )
        .weight(1f)
    ) {
      if (isTopGroup) {
        // This label appears only on the first row and is followed by a default_padding gap before
        // the name.
        Text(
          text  = stringResource(R.string.desc_top_group),
          style = TextStyle(
            fontSize = dimensionResource(id = R.dimen.contactlist_division_label_text_size).value.sp,
            color    = colorResource(id = R.color.contactlist_no_photo_text)
          )
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_padding)))
      }

      Text(
        text  = name,
        style = TextStyle(
          fontSize = dimensionResource(id = R.dimen.contactlist_division_name_text_size).value.sp,
          color    = colorResource(id = R.color.contactlist_name_text)
        )
      )
    }

    // Padding on all sides of an empty Spacer makes it twice default_padding wide between the text
    // and the arrow.
    Spacer(modifier = Modifier.padding(dimensionResource(id = R.dimen.default_padding)))

    Icon(
      imageVector        = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
      contentDescription = ""
    )
  }
}
