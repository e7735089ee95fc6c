/*
 * Renders one notification as a tappable row: a 24dp icon slot, then the start date, the title and
 * a one-line memo. The highlighted flag switches three things together: a transparent background
 * instead of the read-message colour, bold instead of normal title and memo, and 0.6 instead of
 * full icon alpha. A tap anywhere in the row hands the same InformationModel back through
 * onClickNotification. Row height is set by the text padding rather than by a fixed size.
 */
package notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.HttpClientFactory
import coil.compose.AsyncImage
import information.model.InformationModel
import com.dalmenex.v2.R

/**
 * 通知一覧の行
 * @param data 通知データ
 * @param highlighted ハイライト表示フラグ
 * @param onClickNotification 行クリック時の処理
 */
@Composable
fun NotificationRow(
    data: InformationModel,
    highlighted: Boolean,
    onClickNotification: (InformationModel) -> Unit
) {
    // Highlighted rows keep a transparent background so the surface behind shows through, while
    // all other rows are tinted with the read-message colour.
    val background = if (highlighted) {
        Color.Transparent
    } else {
        colorResource(id = R.color.ui_contenu_couleur_read_message)
    }
    // The background is applied before clickable, so the ripple is drawn over the tint, and the
    // hit area is the whole column width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .clickable(
                interactionSource = null,
                indication = ripple()
            ) { onClickNotification(data) }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 24x24 box reserves the icon space even when nothing is drawn in it, so
            // text lines up across rows with and without icons.
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            ) {
                // With an empty iconUrl nothing is loaded and the slot stays blank.
                if (data.important.iconUrl.isNotEmpty()) {
                    // プレビュー時は画像を読み込まず代替画像を表示する
                    val isPreview = LocalInspectionMode.current
                    // Outside preview, the image model is whatever
                    // HttpClientFactory.createApiClient builds from the context and the icon URL;
                    // in preview no request is built.
                    val uri = if (!isPreview) {
                        HttpClientFactory.createApiClient(
                            LocalContext.current,
                            data.important.iconUrl
                        )
                    } else {
                        ""
                    }
                    // The no_image painter is supplied only in preview; at runtime no error
                    // painter is set, so a failed load shows no fallback.
                    val errorImage = if (isPreview) painterResource(R.drawable.no_image) else null
                    // Highlighted rows draw the icon at 0.6 alpha, and all others draw it fully
                    // opaque.
                    AsyncImage(
                        model = uri,
                        contentDescription = null,
                        error = errorImage,
                        alpha = if (highlighted) 0.6f else 1f
                    )
                }
            }
            // The date carries the 12dp top padding and the memo the 12dp bottom padding, which
            // gives the row its vertical spacing.
            Column {
                Text(
                    text = data.startDateTime,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.ui_contenu_couleur_second),
                        fontSize = 12.sp
                    )
                )
                // Unlike the memo, the title has no line limit and can wrap onto several lines.
                Text(
                    text = data.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.ui_contenu_couleur_main),
                        fontSize = 16.sp,
                        // 未読のみ太字にして強調表示
                        fontWeight = if (highlighted) { FontWeight.Bold } else { FontWeight.Normal }
                    )
                )
                // The memo is cut to a single line, so long memos do not change the row height.
                Text(
                    text = data.memo,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, bottom = 12.dp),
                    // 1行に収まらないときは...で省略
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = colorResource(id = R.color.ui_contenu_couleur_third),
                        fontSize = 14.sp,
                        // 未読のみ太字にして強調表示
                        fontWeight = if (highlighted) { FontWeight.Bold } else { FontWeight.Normal }
                    )
                )
            }
        }
    }
}
