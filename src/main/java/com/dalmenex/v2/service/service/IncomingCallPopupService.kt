/*
 * Shows an overlay popup for incoming calls, driven by phone-state extras in the start intents. On
 * a ringing state, onMAMStartCommand creates a ToastOverlay. showIncomingCall then shows either
 * the normalized number or an error popup, placed by a gravity parsed from stored settings. On
 * idle or off-hook, the service dismisses the overlay and stops itself. A separate view kept in
 * ApplicationManager.currentView is removed from the WindowManager and cleared in these paths and
 * in onDestroy.
 */
package com.dalmenex.v2.service.service

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.telephony.TelephonyManager
import android.view.WindowManager
import collection.CollectionUtils
import com.microsoft.intune.mam.client.app.MAMService
import com.dalmenex.pacd.Manager.ApplicationManager
import localization.LocaleResources
import app.floormap.ToastOverlay
import app.repository.AccountRepository2
import app.util.AppHelper
import app.util.PopupPositionParser
import app.util.StringUtils
import java.util.Locale

class IncomingCallPopupService : MAMService() {

    private var popupView: ToastOverlay? = null

    companion object

    /**
     * Works on the application-wide currentView, not popupView. A null view makes this a no-op,
     * and clearing the field keeps a later call from removing the same view again.
     */
    private fun removePopupView() {
        val application = applicationContext as ApplicationManager
        val view = application.currentView
        if (view != null) {
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.removeView(view)
            application.currentView = null
        }
    }

    /**
     * 着信時の処理
     *
     * @param phoneNumber
     * @param context
     */
    private fun showIncomingCall(phoneNumber: String?, context: Context) {
        // The popup is shown only when the account's isAlpha flag is set and overlay drawing is
        // allowed. Otherwise any leftover view is removed and the service stops itself.
        if (!AccountRepository2.getInstance().isAlpha) {
            removePopupView()
            stopSelf()
            return
        }
        val canDraw = AppHelper.canDrawOverlays(context)
        if (!canDraw) {
            removePopupView()
            stopSelf()
            return
        }
        val settings = AccountRepository2.getInstance()
        // Position labels in English and Japanese, matched against the stored setting
        val topLabels = CollectionUtils.listOf(
            LocaleResources.getString(this, Locale.ENGLISH, 2131820700),
            LocaleResources.getString(this, Locale.JAPANESE, 2131820700)
        )
        val centerLabels = CollectionUtils.listOf(
            LocaleResources.getString(this, Locale.ENGLISH, 2131820699),
            LocaleResources.getString(this, Locale.JAPANESE, 2131820699)
        )
        val bottomLabels = CollectionUtils.listOf(
            LocaleResources.getString(this, Locale.ENGLISH, 2131820698),
            LocaleResources.getString(this, Locale.JAPANESE, 2131820698)
        )
        // The stored setting is matched against the top, center and bottom labels in both
        // languages, so a setting saved under either language can resolve to a gravity.
        val alignment = PopupPositionParser.parsePopupPosition(
            topLabels,
            centerLabels,
            bottomLabels,
            settings.omega,
            settings.label
        )
        // popupView must exist before this point, and onMAMStartCommand creates it just before
        // calling this method on ringing.
        if (StringUtils.notEmpty(phoneNumber)) {
            val formattedNumber = StringUtils.normalizePhoneNumber(phoneNumber)
            popupView!!.show(formattedNumber, 2131231201, alignment.gravity)
        } else {
            popupView!!.showError(alignment.gravity)
        }
        removePopupView()
    }

    override fun onDestroy() {
        super.onDestroy()
        popupView?.let {
            popupView = null
        }
        removePopupView()
    }

    override fun onMAMBind(intent: Intent): IBinder? = null

    override fun onMAMStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            this.stopSelf();
        }

        // The extras are read with a safe call, so a null intent gives null values here rather
        // than throwing.
        val extraState = intent?.getStringExtra("key_phone_extra_state")
        val phoneNumber = intent?.getStringExtra("key_phone_number")
        if (StringUtils.equalsText(extraState, TelephonyManager.EXTRA_STATE_RINGING)) {
            popupView = ToastOverlay(this)
            showIncomingCall(phoneNumber, this)
        } else if (StringUtils.equalsText(extraState, TelephonyManager.EXTRA_STATE_IDLE) ||
            StringUtils.equalsText(extraState, TelephonyManager.EXTRA_STATE_OFFHOOK)
        ) {
            // Idle or off-hook ends the popup. The overlay is dismissed before its reference is
            // dropped, then the shared view is removed and the service stops.
            this.popupView?.let {
                it.dismiss()
                popupView = null
            }
            removePopupView()
            stopSelf()
        }
        // START_STICKY is returned on every path, including after stopSelf().
        return START_STICKY
    }
}
