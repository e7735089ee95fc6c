/*
 * Ignores every broadcast it receives; registering it is what lets a local ping broadcast find a
 * receiver.
 */
package com.dalmenex.v2.service.service

import android.content.Context
import android.content.Intent
import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver

class PingReceiver : MAMBroadcastReceiver() {
    override fun onMAMReceive(context: Context, intent: Intent) {
        // NOP
    }
}
