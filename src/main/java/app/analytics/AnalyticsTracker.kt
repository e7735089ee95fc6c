/*
 * Analytics backend base: subclasses implement logging, and logUserEvent sends params under one
 * fixed event name.
 */
package app.analytics

import android.content.Context

abstract class AnalyticsTracker {

    abstract fun initialize(context: Context)

    abstract fun logEvent(name: String, params: Map<String, String>)

    fun logUserEvent(params: Map<String, String>) {
        logEvent("userEventLog", params)
    }
}
