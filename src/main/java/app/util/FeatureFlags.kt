/*
 * Both capability checks return true unconditionally, whatever the device or account.
 */
package app.util

object FeatureFlags {
    fun isMultiAccountSupported(): Boolean = true
    fun isCallRecordingSupported(): Boolean = true
}
