/*
 * Runs one runtime permission request for a caller and reports back through the listener
 * PermissionHelper hands out for the request key. onMAMCreate reads the request from the extras.
 * It then either answers at once, when everything is already granted, or asks the system.
 * onRequestPermissionsResult splits the answer into granted and denied lists and may first show a
 * settings tip. deliver fetches the listener, reports, and finishes without a transition.
 */
package com.dalmenex.v2.base.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import base.BaseActivity

/**
 * Transparent host started by PermissionHelper.requestPermissions: asks for the permissions in
 * its extras, hands the outcome to the listener kept under "key" and finishes.
 */
class PermissionActivity : BaseActivity() {

    private var permissions: Array<String> = emptyArray()
    private var requestKey: String? = null
    private var showTip = false
    private var tip: PermissionHelper.TipInfo? = null

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        val extras = intent.extras
        // Null entries in the requested array are dropped.
        @Suppress("UNCHECKED_CAST")
        permissions = ((extras?.get("permission") as? Array<String?>) ?: emptyArray()).filterNotNull().toTypedArray()
        requestKey = extras?.getString("key")
        showTip = extras?.getBoolean("showTip", false) ?: false
        @Suppress("DEPRECATION")
        tip = extras?.getParcelable("tip")

        // When the activity is recreated, the request already made is not sent again.
        if (savedInstanceState != null) {
            return
        }
        if (PermissionHelper.arePermissionsGranted(this, *permissions)) {
            deliver(permissions.toList(), emptyList())
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) {
            return
        }
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        // With empty arrays, as for an interrupted request, every requested permission lands in
        // denied, because no grant result exists for its index.
        val requested = if (permissions.isEmpty()) this.permissions else permissions
        requested.forEachIndexed { i, permission ->
            if (i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission)
            } else {
                denied.add(permission)
            }
        }
        val tipInfo = tip
        // The tip shows only when something was denied, showTip was set and a tip came in the
        // extras; otherwise the outcome goes out at once.
        if (denied.isNotEmpty() && showTip && tipInfo != null) {
            showTipDialog(tipInfo, granted, denied)
        } else {
            deliver(granted, denied)
        }
    }

    /**
     * The ensure button opens the app's system settings; either button then reports the outcome.
     */
    private fun showTipDialog(tipInfo: PermissionHelper.TipInfo, granted: List<String>, denied: List<String>) {
        AlertDialog.Builder(this)
            .setTitle(tipInfo.title)
            .setMessage(tipInfo.content)
            .setCancelable(false)
            .setNegativeButton(tipInfo.cancelText) { _, _ -> deliver(granted, denied) }
            .setPositiveButton(tipInfo.ensureText) { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
                // Reported right after opening settings, so the listener hears the denial now, not
                // any change the user then makes there.
                deliver(granted, denied)
            }
            .show()
    }

    /**
     * onGranted only when nothing was denied; otherwise onDenied with the denied ones.
     */
    private fun deliver(granted: List<String>, denied: List<String>) {
        // With no key, or no listener returned for it, nothing is reported, and the activity still
        // finishes.
        val listener = requestKey?.let { PermissionHelper.popPendingRequest(it) }
        if (denied.isEmpty()) {
            listener?.onGranted(granted.toTypedArray())
        } else {
            listener?.onDenied(denied.toTypedArray())
        }
        finish()
        // Zero for both animations, so closing this host shows no transition.
        overridePendingTransition(0, 0)
    }

    companion object {
        private const val REQUEST_CODE = 1
    }
}
