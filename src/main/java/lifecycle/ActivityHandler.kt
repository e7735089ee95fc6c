package lifecycle

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.passcode.callbacks.ScreenStateListener

/**
 * Passes the screen on/off and unlock broadcasts to a ScreenStateListener while an activity is
 * attached.
 */
class ActivityHandler(private val listener: ScreenStateListener) {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener.onScreenOn2()
                Intent.ACTION_SCREEN_OFF -> listener.onScreenOff2()
                Intent.ACTION_USER_PRESENT -> listener.onUnlockKeyguard2()
            }
        }
    }

    fun attach(activity: Activity) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        activity.registerReceiver(receiver, filter)
    }

    /** Throws IllegalArgumentException when attach was not called for this activity. */
    fun detach(activity: Activity) {
        activity.unregisterReceiver(receiver)
    }
}
