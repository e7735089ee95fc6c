/*
 * Draws a full-screen placeholder for the talk list, showing the image and text resources held by
 * an EmptyState centered on a white background. The outer Box fills the screen and scrolls
 * vertically, so the content can still be reached when the screen is too short. Inside it, a
 * Column stacks the image above the text with 26 dp between them.
 */
package compose.talklist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.dalmenex.v2.R

@Composable
fun TalkListEmpty(
    state: EmptyState,
) {
    // verticalScroll comes after fillMaxSize, so the Box keeps at least the screen height and
    // centers the Column in it, while taller content scrolls instead of being clipped.
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            Modifier
                .background(color = Color.White)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(26.dp),
        ) {
            // contentDescription is null, so accessibility services skip the image and read only
            // the text.
            Image(
                painter = painterResource(id = state.image),
                contentDescription = null,
            )
            // The text is centered across the full width with 16 dp padding on each side, so long
            // messages wrap inside that margin.
            Text(
                text = stringResource(id = state.text),
                textAlign = TextAlign.Center,
                style =
                    TextStyle(
                        color = colorResource(id = R.color.text_contents_light),
                        fontSize = 20.sp,
                    ),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
            )
        }
    }
}
