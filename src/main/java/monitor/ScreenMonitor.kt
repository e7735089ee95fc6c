package monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.passcode.callbacks.ScreenStateListener

/**
 * Passes the system's screen broadcasts (SCREEN_ON, SCREEN_OFF, USER_PRESENT) to its listener
 * while registered. These broadcasts reach only receivers registered at run time.
 */
class ScreenMonitor(private val listener: ScreenStateListener) {

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener.onScreenOn2()
                Intent.ACTION_SCREEN_OFF -> listener.onScreenOff2()
                Intent.ACTION_USER_PRESENT -> listener.onUnlockKeyguard2()
            }
        }
    }

    fun register(context: Context) {
        if (registered) return
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // System broadcasts still reach a receiver that is not exported.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        registered = true
    }

    fun unregister(context: Context) {
        if (!registered) return
        context.unregisterReceiver(receiver)
        registered = false
    }
}
