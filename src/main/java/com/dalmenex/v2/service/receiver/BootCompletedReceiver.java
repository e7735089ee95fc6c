/*
 * Reacts only to the boot-completed broadcast and ignores every other action. For that action it
 * runs up to two independent steps, each gated by its own AppHelper version check: a foreground
 * start of NotificationVelroMexService, and scheduling of the check work through WorkScheduler.
 */
package com.dalmenex.v2.service.receiver;

import app.util.AppHelper;
import app.util.StringUtils;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;

import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.v2.service.service.NotificationVelroMexService;

import app.work2.WorkScheduler;

/**
 * 端末起動完了時にNotificationVelroMexServiceを起動する
 */
@Instrumented
public class BootCompletedReceiver extends MAMBroadcastReceiver {
    private static final String TAG = BootCompletedReceiver.class.getName();

    @Override
    public void onMAMReceive(Context context, Intent intent) {
        LogInstrumentation.d(TAG, "onReceive(<intent=" + intent + ")");

        if (StringUtils.equalsText(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            if (AppHelper.isSdkUpTo34Legacy()) {
                // ContextCompat picks startForegroundService on platforms that have it and
                // startService on older ones.
                ContextCompat.startForegroundService(context, new Intent(context, NotificationVelroMexService.class));
            }
            // This check is independent of the one above, so if both return true, the service
            // start and the work schedule both happen.
            if (AppHelper.isSdkUpTo34()) {
                WorkScheduler.Companion.getInstance().scheduleCheckWork();
            }
        }
    }
}
