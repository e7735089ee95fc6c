/*
 * Holds Android permission names as string arrays, grouped by purpose and API level. Each API-33
 * set is built by appending to its legacy set with array plus, so an entry added to a legacy array
 * also appears in the matching API-33 array. @JvmField lets Java code read each array as a plain
 * static field with no getter.
 */
package app.model.enums

/**
 * Permission sets requested by PermissionHelper, per API level (33 brought notification and media
 * permissions).
 */
object PermissionConstants {

    @JvmField
    val STORAGE_API34 = arrayOf(
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
    )

    @JvmField
    val STORAGE_API33 = arrayOf(
        "android.permission.READ_MEDIA_IMAGES"
    )

    @JvmField
    val STORAGE_LEGACY = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    /** Phone and call-log permissions the dialer and the call-history upload need. */
    @JvmField
    val BACKGROUND_LEGACY = arrayOf(
        "android.permission.READ_PHONE_STATE",
        "android.permission.CALL_PHONE",
        "android.permission.READ_CALL_LOG",
        "android.permission.READ_PHONE_NUMBERS"
    )

    /**
     * Array plus returns a new array: the four legacy entries, then POST_NOTIFICATIONS, five in
     * all.
     */
    @JvmField
    val BACKGROUND_API33 = BACKGROUND_LEGACY + "android.permission.POST_NOTIFICATIONS"

    @JvmField
    val RATIONALE_LEGACY = arrayOf(
        "android.permission.READ_PHONE_STATE",
        "android.permission.CALL_PHONE"
    )

    /**
     * Three entries: the two legacy ones, then POST_NOTIFICATIONS.
     */
    @JvmField
    val RATIONALE_API33 = RATIONALE_LEGACY + "android.permission.POST_NOTIFICATIONS"

    @JvmField
    val OPTIONAL_LEGACY = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    /**
     * Six entries: the five of BACKGROUND_API33, then READ_MEDIA_IMAGES.
     */
    @JvmField
    val ALL_API33 = BACKGROUND_API33 + STORAGE_API33

    /**
     * Five entries: the four phone permissions, then READ_EXTERNAL_STORAGE.
     */
    @JvmField
    val ALL_LEGACY = BACKGROUND_LEGACY + STORAGE_LEGACY
}
