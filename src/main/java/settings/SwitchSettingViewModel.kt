package settings

/**
 * Type of ItemSwitchSettingBinding's model variable; the base binding reads no member of it.
 */
interface SwitchSettingViewModel
