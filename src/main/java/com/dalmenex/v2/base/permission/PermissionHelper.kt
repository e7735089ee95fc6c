/*
 * Reports which Android permissions apply on the running SDK level and whether they are granted,
 * and launches PermissionActivity to request them. A request stores its callbacks in
 * pendingRequests under a time-based key and passes that key in the intent extras.
 * popPendingRequest removes and returns the callbacks for a key. refreshPermissionStates records
 * the grant state of every known permission in UserDataRepository, and TipInfo is the parcelable
 * text sent along with a request.
 */
package com.dalmenex.v2.base.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.dalmenex.v2.data.model.Permission
import app.model.enums.PermissionConstants
import app.permission.PermissionCallbacks
import app.repository.UserDataRepository

object PermissionHelper {

    @JvmStatic
    val storagePermissions: Array<String>
        get() = when {
            // SDK above 33 uses the API 34 set, exactly 33 uses the API 33 set, and any lower
            // level uses the legacy set.
            Build.VERSION.SDK_INT > 33 -> PermissionConstants.STORAGE_API34
            Build.VERSION.SDK_INT == 33 -> PermissionConstants.STORAGE_API33
            else -> PermissionConstants.STORAGE_LEGACY
        }

    @JvmStatic
    val backgroundPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= 33) {
            PermissionConstants.BACKGROUND_API33
        } else {
            PermissionConstants.BACKGROUND_LEGACY
        }

    val rationalePermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= 33) {
            PermissionConstants.RATIONALE_API33
        } else {
            PermissionConstants.RATIONALE_LEGACY
        }

    val optionalPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= 33) {
            // Empty from SDK 33 up, so callers that iterate it do nothing there.
            emptyArray()
        } else {
            PermissionConstants.OPTIONAL_LEGACY
        }

    /**
     * Minimum SDK level at which each listed permission is checked; a permission missing from this
     * map is checked on every level.
     */
    private val minSdkVersions: Map<String, Int> = mapOf(
        "com.android.voicemail.permission.ADD_VOICEMAIL" to 14,
        "android.permission.BODY_SENSORS" to 20,
        "android.permission.READ_CALL_LOG" to 16,
        "android.permission.READ_EXTERNAL_STORAGE" to 16,
        "android.permission.USE_SIP" to 9,
        "android.permission.WRITE_CALL_LOG" to 16,
        "android.permission.SYSTEM_ALERT_WINDOW" to 23,
        "android.permission.READ_PHONE_NUMBERS" to 30,
        "android.permission.READ_SMS" to 1,
        "android.permission.WRITE_SETTINGS" to 23
    )

    private val pendingRequests = mutableMapOf<String, PermissionCallbacks>()

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        // A RuntimeException from the platform check is treated as not granted.
        val result = try {
            ContextCompat.checkSelfPermission(context, permission)
        } catch (ignored: RuntimeException) {
            return false
        }
        return result == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun arePermissionsGranted(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            // A permission below its minimum SDK is skipped and so counts as granted. Example:
            // READ_PHONE_NUMBERS on SDK 29 is skipped because its minimum is 30. An empty list of
            // permissions returns true.
            if (isAvailableOnSdk(permission) && !isPermissionGranted(context, permission)) {
                return false
            }
        }
        return true
    }

    private fun isAvailableOnSdk(permission: String): Boolean {
        val since = minSdkVersions[permission]
        return since == null || Build.VERSION.SDK_INT >= since
    }

    @JvmStatic
    fun requestPermissions(context: Context, listener: PermissionCallbacks, permission: Array<String?>) {
        launchPermissionActivity(context, listener, permission, true, null)
    }

    private fun launchPermissionActivity(
        context: Context,
        listener: PermissionCallbacks,
        permission: Array<String?>,
        showTip: Boolean,
        tip: TipInfo?
    ) {
        // The key is the current time in milliseconds, so two requests in the same millisecond
        // share a key and the second listener replaces the first.
        val requestKey = System.currentTimeMillis().toString()
        pendingRequests[requestKey] = listener

        val intent = Intent(context, PermissionActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "permission" to permission,
                    "key" to requestKey,
                    "showTip" to showTip,
                    "tip" to tip
                )
            )
            // NEW_TASK lets a context that is not an activity, such as the application, start the
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)
    }

    @JvmStatic
    fun refreshPermissionStates(context: Context) {
        val permissions = mutableListOf<Permission>()
        // Each known permission for this SDK level is checked, and the whole list of Permission
        // items with their grant flags is passed to saveBlockList.
        val all = if (Build.VERSION.SDK_INT >= 33) {
            PermissionConstants.ALL_API33
        } else {
            PermissionConstants.ALL_LEGACY
        }

        for (permission in all) {
            val granted = isPermissionGranted(context, permission)
            val item = Permission(permission, granted)
            permissions.add(item)
        }

        UserDataRepository.getInstance().saveBlockList(permissions)
    }

    fun allGranted(grantResults: Collection<Boolean>): Boolean {
        // Returns true for an empty collection.
        return grantResults.all { it }
    }

    fun allGrantedArray(grantResults: IntArray): Boolean {
        // Any result other than PERMISSION_DENIED counts as granted, and an empty array gives
        // true.
        return grantResults.all { it != PackageManager.PERMISSION_DENIED }
    }

    fun popPendingRequest(key: String): PermissionCallbacks? {
        // Removal on read means each key returns its callbacks at most once; an unknown key
        // returns null.
        return pendingRequests.remove(key)
    }

    /**
     * Optional dialog text sent with a permission request; any of the four fields may be null.
     */
    class TipInfo(
        val title: String?,
        val content: String?,
        val cancelText: String?,
        val ensureText: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TipInfo) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (cancelText != other.cancelText) return false
            if (ensureText != other.ensureText) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the four fields with multiplier 31, a null field counting as 0, so objects
            // that are equal by equals get the same hash.
            var result = title?.hashCode() ?: 0
            result = 31 * result + (content?.hashCode() ?: 0)
            result = 31 * result + (cancelText?.hashCode() ?: 0)
            result = 31 * result + (ensureText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TipInfo(title=$title, content=$content, cancel=$cancelText, ensure=$ensureText)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order must match the read order in createFromParcel: title, content,
            // cancelText, ensureText.
            dest.writeString(title)
            dest.writeString(content)
            dest.writeString(cancelText)
            dest.writeString(ensureText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TipInfo> = object : Parcelable.Creator<TipInfo> {
                override fun createFromParcel(parcel: Parcel): TipInfo {
                    return TipInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<TipInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
