/*
 * Full-screen white placeholder for when there are no notifications, showing an illustration above
 * a centered message. A non-null message is shown as given. A null message falls back to the
 * default empty-notification string resource, so callers pass null unless they have a specific
 * reason to show.
 */
package notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

@Composable
fun NotificationListEmpty(
  message: String?
) = Box(
  modifier =
    Modifier
      .background(color = Color.White)
      .fillMaxSize(),
  contentAlignment = Alignment.Center
) {
  // Keeps 26dp between image and text and centers both horizontally inside the centered box.
  Column(
    verticalArrangement = Arrangement.spacedBy(26.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Decorative image with no content description, so accessibility services skip it.
    Image(
      painter = painterResource(R.drawable.ic_em),
      contentDescription = null
    )
    // Full width with 16dp side padding lets long messages wrap, with each line centered by
    // textAlign.
    Text(
      text = message ?: stringResource(R.string.empty_notification),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = TextStyle(
        color = colorResource(R.color.cn_dark_gray),
        fontSize = 20.sp
      ),
      textAlign = TextAlign.Center
    )
  }
}
