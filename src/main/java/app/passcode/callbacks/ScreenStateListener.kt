package app.passcode.callbacks

/**
 * Screen state events: the screen went on or off, or the user unlocked the keyguard.
 */
interface ScreenStateListener {
    fun onScreenOn2()

    fun onScreenOff2()

    fun onUnlockKeyguard2()
}
