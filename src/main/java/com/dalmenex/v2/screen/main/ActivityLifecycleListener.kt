/*
 * Reloads notifications through the given MainFragment's presenter whenever the foreground
 * callback fires; the stop callback does nothing.
 */
package com.dalmenex.v2.screen.main

import android.app.Activity
import com.dalmenex.pacd.Manager.LifecycleHandler.LifecycleListener

class ActivityLifecycleListener(
    private val mainActivity: MainFragment,
) : LifecycleListener {
    override fun onForeground(activity: Activity) {
        mainActivity.presenter.loadNotifications()
    }

    override fun onStop() {
        // do nothing
    }
}
