package app.passcode.callbacks

/**
 * Screen events that monitor.ScreenMonitor passes on: the screen turned on or off, and the user
 * unlocked the keyguard. Each does nothing unless overridden.
 */
interface ScreenStateListener {
    fun onScreenOn2() {
    }

    fun onScreenOff2() {
    }

    fun onUnlockKeyguard2() {
    }
}
