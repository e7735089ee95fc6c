/*
 * Looks up PackageInfo through MAMPackageManagement. On API 33 and newer it uses the
 * PackageInfoFlags overload, and on older versions the int-flag overload. An unknown package
 * produces the declared NameNotFoundException.
 */
package app.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.microsoft.intune.mam.client.content.pm.MAMPackageManagement

/**
 * Android 13 (API 33) 以降の [PackageManager.getPackageInfo] との互換性を提供します。
 *
 * @param packageName パッケージ名
 * @param flags フラグ
 * @return [PackageInfo]
 */
@Throws(PackageManager.NameNotFoundException::class)
internal fun PackageManager.getPackageInfoCompat(
    packageName: String,
    flags: Int,
): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The Int flags are widened to Long for PackageInfoFlags.of.
        MAMPackageManagement.getPackageInfo(
            this,
            packageName,
            PackageManager.PackageInfoFlags.of(flags.toLong()),
        )
    } else {
        // This is the deprecated int overload for versions before API 33.
        @Suppress("DEPRECATION")
        MAMPackageManagement.getPackageInfo(
            this,
            packageName,
            flags,
        )
    }
