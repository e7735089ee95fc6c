/*
 * Renders one talk list entry: a circular avatar, then the title and last-message time on one
 * line, then a message preview below, with the whole row clickable. TalkListRow first turns the
 * FenneVan into a FenneVanState through rememberFenneVanState, so the layout reads only plain
 * display values. The unread flag bolds all three texts and switches the time and preview to the
 * accent color. The avatar is loaded by Coil's AsyncImage from a model built by HttpClientFactory,
 * except in inspection mode, where an empty string is passed instead.
 */
package compose.talklist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talk.FenneVan
import app.util.HttpClientFactory
import coil.compose.AsyncImage
import com.dalmenex.v2.R

@Composable
fun TalkListRow(
    fenneVan: FenneVan,
    onClick: () -> Unit,
) {
    // Every later read goes through state, so a null title or image path is already an empty
    // string here.
    val state = rememberFenneVanState(fenneVan)
    // clickable is applied before padding, so the ripple and touch area also cover the padded
    // space.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier =
            Modifier
                .clickable(
                    interactionSource = null,
                    indication = ripple(),
                    onClick = onClick,
                )
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Inspection mode is true when the composable renders in an IDE preview, and there the
        // client below is not built.
        val isInPreview = LocalInspectionMode.current
        // The drawable is picked by the group flag, and the same painter serves both as the
        // placeholder while loading and as the image shown on error.
        val bgImg =
            if (state.isGroup) {
                painterResource(R.drawable.talk_item_unread_bg)
            } else {
                painterResource(R.drawable.talk_item_bg)
            }
        // ContentScale.Crop fills the 64 dp circle, so a non-square image keeps its aspect ratio
        // and loses its edges.
        AsyncImage(
            model =
                if (!isInPreview) {
                    // The model is whatever createApiClient returns for the context and image
                    // path, and an empty path is passed to it as is.
                    HttpClientFactory.createApiClient(LocalContext.current, state.avatarImagePath)
                } else {
                    ""
                },
            contentDescription = null,
            modifier =
                Modifier
                    .size(64.dp)
                    .clip(CircleShape),
            placeholder = bgImg,
            error = bgImg,
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the text column all the width left after the avatar and spacing, so
        // long text is cut rather than widening the row.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.weight(1f),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The weighted title is measured after the unweighted time, so the time keeps its
                // natural width and the title is cut to one line with an ellipsis.
                Text(
                    text = state.title,
                    style =
                        TextStyle(
                            color = colorResource(R.color.text_background_accent),
                            fontSize = 16.sp,
                            fontWeight = if (state.isUnRead) FontWeight.Bold else FontWeight.Normal,
                        ),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Unread rows show the time bold in the accent color, and read rows show it in the
                // lighter contents color.
                Text(
                    text = state.lastMessageAt,
                    style =
                        TextStyle(
                            color =
                                if (state.isUnRead) {
                                    colorResource(R.color.text_background_accent)
                                } else {
                                    colorResource(R.color.text_contents_light)
                                },
                            fontSize = 14.sp,
                            fontWeight = if (state.isUnRead) FontWeight.Bold else FontWeight.Normal,
                        ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The preview may span up to three lines before it is cut with an ellipsis.
            Text(
                text = state.contentMessage,
                style =
                    TextStyle(
                        color =
                            if (state.isUnRead) {
                                colorResource(R.color.text_background_accent)
                            } else {
                                colorResource(R.color.text_contents_light)
                            },
                        fontSize = 14.sp,
                        fontWeight = if (state.isUnRead) FontWeight.Bold else FontWeight.Normal,
                    ),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Maps a FenneVan to display values, replacing a null title or image path with an empty string.
 */
@Composable
private fun rememberFenneVanState(fenneVan: FenneVan): FenneVanState {
    // The preview text is resolved outside remember because string resources are composable lookups
    val lastMessage = fenneVan.lastMessage
    // The preview is empty when there is no last message, a removed label when the message was
    // removed, the text itself for TEXT, and a fixed label for IMAGE, OTHER_FILE and CONTACT. Any
    // other type gives an empty string. isRemoved is checked before the type, so a removed IMAGE
    // message shows the removed label.
    val contentMessage =
        if (lastMessage == null) {
            ""
        } else if (lastMessage.isRemoved) {
            stringResource(R.string.talk_removed_title)
        } else {
            // Type strings are matched exactly, so the same type in different letter case falls
            // into the empty else branch.
            when (lastMessage.messageType) {
                "TEXT" -> lastMessage.messageText

                "IMAGE" -> stringResource(R.string.label_talk_list_received_picture)

                "OTHER_FILE" -> stringResource(R.string.label_talk_list_received_file)

                "CONTACT" -> stringResource(R.string.label_talk_list_received_contact)

                else -> ""
            }
        }
    // The key is fenneVan, so the state is rebuilt only when a FenneVan unequal to the previous
    // one arrives.
    return remember(fenneVan) {
        // contentMessage, getDisplayDate and hasUnread are read only when the state is built, so
        // their results stay fixed until an unequal fenneVan arrives.
        FenneVanState(
            id = fenneVan.fenneVanId,
            title = fenneVan.fenneVanTitle ?: "",
            contentMessage = contentMessage!!,
            avatarImagePath = fenneVan.imagePath ?: "",
            lastMessageAt = fenneVan.getDisplayDate(),
            isGroup = fenneVan.isGroupTalk,
            isUnRead = fenneVan.hasUnread(),
        )
    }
}
