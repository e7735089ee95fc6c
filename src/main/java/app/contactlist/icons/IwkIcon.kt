/*
 * Describes one dialog icon: owning contact, type, image, label, clickability.
 */
package app.contactlist.icons

data class IwkIcon(
    val contactId: Long,
    val type: String,
    val iconRes: Int,
    val title: String,
    val enable: Boolean,
)
