/*
 * Holds the plain display values one talk list row reads when it draws.
 */
package compose.talklist

data class FenneVanState(
    val id: Long,
    val title: String,
    val contentMessage: String,
    val avatarImagePath: String,
    val lastMessageAt: String,
    val isGroup: Boolean,
    val isUnRead: Boolean,
)
