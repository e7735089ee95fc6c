/*
 * Chooses how one throwable is recorded as suppressed by another, based on the Android SDK level.
 * The level is read once by reflection in a nested holder. Below level 19 the call goes to the
 * parent class's addSuppressed; otherwise it uses the platform's Throwable.addSuppressed.
 */
package app.compat

import app.util2.SuppressionSupport

internal open class SuppressingExceptionHandler : SuppressionSupport() {
    private val isBelowSdk19: Boolean
        inline get() {
            // Reading the holder's field first initialises the holder object, which happens once
            // per process.
            val sdkInt = SdkVersionHolder.sdkInt
            // An unknown SDK version is treated as supporting suppression.
            return sdkInt != null && sdkInt < 19
        }

    /**
     * Throwable.addSuppressed exists only from API 19, so older devices use the inherited
     * handling.
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isBelowSdk19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    /**
     * Any reflection failure, such as a missing Build class, leaves sdkInt null.
     */
    private object SdkVersionHolder {
        @JvmField
        val sdkInt = runCatching {
            val clsVer = Class.forName("android.os.Build\$VERSION")
            val field = clsVer.getField("SDK_INT")
            val ver = field.get(null) as Int
            // A non-positive value also becomes null, so it counts as unknown.
            ver.takeIf { it > 0 }
        }.getOrNull()
    }
}
