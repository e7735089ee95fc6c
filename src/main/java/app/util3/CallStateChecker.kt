/*
 * Reports whether the phone is off-hook. On Android S and later it returns false unless
 * READ_PHONE_STATE is granted.
 */
package app.util3

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.dalmenex.v2.base.permission.PermissionHelper

@SuppressLint("MissingPermission")
fun TelephonyManager.isInCall(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PermissionHelper.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE) &&
                this.callStateForSubscription == TelephonyManager.CALL_STATE_OFFHOOK
    } else {
        // Before S, the deprecated callState is read with no permission check.
        @Suppress("DEPRECATION")
        this.callState == TelephonyManager.CALL_STATE_OFFHOOK
    }
}
