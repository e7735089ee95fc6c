/*
 * Tells whether a dotted version string is at least 1.56.0 or 1.57.0; each public check passes its
 * fixed required version to compareVersions, which compares the two strings one number at a time.
 */
package app.util

class AppVersionChecker {

    companion object {

        fun isAtLeast157(currentVersion: String): Boolean = compareVersions("1.57.0", currentVersion)

        fun isAtLeast157Alt(currentVersion: String): Boolean = compareVersions("1.57.0", currentVersion)

        fun isAtLeast156(currentVersion: String): Boolean =
            compareVersions("1.56.0", currentVersion)

        fun isAtLeast156Alt(currentVersion: String): Boolean =
            compareVersions("1.56.0", currentVersion)

        private fun compareVersions(required: String, current: String): Boolean {
            if (current.isEmpty()) return false
            // map is inline, so this return leaves compareVersions itself: any part that is not a
            // plain integer, such as "0-beta" in "1.57.0-beta", gives false.
            val parts = current.split(".").map { it.toIntOrNull() ?: return false }
            val reqParts = required.split(".").map { it.toInt() }
            // Only the shorter length is compared, so "1.57" ties on both parts and reaches true,
            // while "1.56.9" stops at 56 < 57 and gives false.
            for (i in 0 until minOf(parts.size, reqParts.size)) {
                if (parts[i] > reqParts[i]) return true
                if (parts[i] < reqParts[i]) return false
            }
            return true // exact match
        }
    }
}
