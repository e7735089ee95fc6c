package settings

/**
 * Type of NotificationSettingsBinding's settings variable; the binding reads no member of it.
 */
interface NotificationSettingsModel
