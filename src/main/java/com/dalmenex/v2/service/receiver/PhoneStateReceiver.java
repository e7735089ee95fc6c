/*
 * Turns phone-state broadcasts that carry a caller number into service starts. The incoming-call
 * popup service is started for every such broadcast, and the call-history upload is added when the
 * state is idle. Below Android 15 (VANILLA_ICE_CREAM) both services start directly. On Android 15
 * and later they start directly only while NotificationVelroMexService is alive and no overlay
 * view is stored. Otherwise a transparent overlay window is added first, and the services start
 * once it is visible. The stored view lives in ApplicationManager and is shared across broadcasts,
 * and each new overlay replaces it.
 */
package com.dalmenex.v2.service.receiver;

import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.v2.service.service.IncomingCallPopupService;
import com.dalmenex.v2.service.service.NotificationVelroMexService;
import com.dalmenex.v2.service.service.UploadCallHistoryService;

@Instrumented
public class PhoneStateReceiver extends MAMBroadcastReceiver {
    private static final String TAG = PhoneStateReceiver.class.getName();

    @Override
    public void onMAMReceive(final Context context, final Intent intent) {
        LogInstrumentation.d(TAG, "onReceive(<context=" + context + "><intent=" + intent + ">)" + ".");

        String action = intent.getAction();

        if (StringUtils.equalsText(action, TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            // When this number is absent or blank, the broadcast is ignored entirely, including an
            // idle state, so no upload runs for it.
            String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

            if (StringUtils.notBlankOrNull(phoneNumber)) {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    // Android14以下
                    startIncomingCallService(context, state, phoneNumber);
                    if (StringUtils.equalsText(state, TelephonyManager.EXTRA_STATE_IDLE)) {
                        // 通話終了時に履歴情報をアップロードする
                        startUploadCallHistoryService(context, state);
                    }
                } else {
                    // Requires the application object to be an ApplicationManager, which holds the
                    // overlay view kept between broadcasts.
                    ApplicationManager applicationManager = (ApplicationManager) context.getApplicationContext();
                    View view = applicationManager.getCurrentView();
                    // Example: with the service alive and no stored view, the services start
                    // directly. With the service dead, or with a view left from an earlier
                    // broadcast, a new overlay is made even if the service is alive.
                    if (!NotificationVelroMexService.isServiceAlive(context) || view != null) {
                        // サービスが動いていないか、Viewが残っているときはオーバーレイViewを作成し、表示されてからサービスを起動する
                        showOverlayView(context, state, phoneNumber);
                    } else {
                        startIncomingCallService(context, state, phoneNumber);
                        if (StringUtils.equalsText(state, TelephonyManager.EXTRA_STATE_IDLE)) {
                            // 通話終了時に履歴情報をアップロードする
                            startUploadCallHistoryService(context, state);
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the state and number under key_phone_extra_state and key_phone_number, which
     * IncomingCallPopupService has to read with the same strings.
     */
    private void startIncomingCallService(Context context, String state, String phoneNumber) {
        Intent serviceIntent = new Intent(context, IncomingCallPopupService.class);
        serviceIntent.putExtra("key_phone_extra_state", state);
        serviceIntent.putExtra("key_phone_number", phoneNumber);
        context.startService(serviceIntent);
    }

    /**
     * Sends only the state, under key_phone_call_idle. Every caller invokes this only when the
     * state is EXTRA_STATE_IDLE.
     */
    private void startUploadCallHistoryService(Context context, String state) {
        Intent serviceIntent = new Intent(context, UploadCallHistoryService.class);
        serviceIntent.putExtra("key_phone_call_idle", state);
        context.startService(serviceIntent);
    }

    private void showOverlayView(Context context, String state, String phoneNumber) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Services start only once, when the overlay window first becomes visible. Here the upload
        // is started before the popup, which is the reverse of the direct path.
        View overlayView = new View(context) {
            // Visibility can be reported as VISIBLE more than once for the same view, so this flag
            // limits each overlay to one start of the services.
            private boolean servicesStarted;

            @Override
            protected void onWindowVisibilityChanged(int visibility) {
                super.onWindowVisibilityChanged(visibility);
                if (visibility == VISIBLE && !servicesStarted) {
                    servicesStarted = true;
                    if (StringUtils.equalsText(state, TelephonyManager.EXTRA_STATE_IDLE)) {
                        // 通話終了時に履歴情報をアップロードする
                        startUploadCallHistoryService(context, state);
                    }
                    startIncomingCallService(context, state, phoneNumber);
                }
            }
        };

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The empty, wrap-content window is transparent and not focusable, so it takes no key
        // input. TYPE_APPLICATION_OVERLAY needs the display-over-other-apps permission.
        params.flags = WindowManager.LayoutParams.FLAG_BLUR_BEHIND
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSPARENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // Services start from the visibility callback above once the window is shown, not directly
        // from this method.
        windowManager.addView(overlayView, params);

        ApplicationManager applicationManager = (ApplicationManager) context.getApplicationContext();
        // A view still stored from an earlier broadcast is replaced below, and only the stored
        // view is removed later, so the earlier one is removed here.
        if (applicationManager.getCurrentView() != null) {
            windowManager.removeView(applicationManager.getCurrentView());
        }
        // While a view is stored, later broadcasts on Android 15 and above take the overlay path
        // even when the service is alive.
        applicationManager.setCurrentView(overlayView);
    }
}
