/*
 * Binds to the device's default Custom Tabs service, opens URLs in a session created from that
 * connection and reports tab events back. bind starts the connection, but launch does nothing
 * until onCustomTabsServiceConnected has stored a session, so a call made right after bind can be
 * lost. A failed or aborted navigation unbinds, and hiding the tab invokes the registered
 * DoneCallback.
 */
package app.floormap

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import app.passcode.callbacks.DoneCallback

class CustomTabsConnector(private val context: Context) {
    private var customTabsSession: CustomTabsSession? = null
    /**
     * bound tracks a live session from the service callback, while serviceBound records whether
     * bindCustomTabsService succeeded and so whether an unbindService call is owed.
     */
    private var bound = false
    private var serviceBound = false
    private var pbxIntegrationCallback: DoneCallback? = null

    private val tabCallback = object : CustomTabsCallback() {

        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            when (navigationEvent) {
                CustomTabsCallback.NAVIGATION_FAILED, CustomTabsCallback.NAVIGATION_ABORTED -> unbind()
                CustomTabsCallback.TAB_HIDDEN -> pbxIntegrationCallback?.onDone()
            }
        }
    }

    private val serviceConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            customTabsSession = client.newSession(tabCallback)
            bound = true
        }

        // Clearing the session makes later launch calls do nothing until the service connects
        // again.
        override fun onServiceDisconnected(name: ComponentName?) {
            customTabsSession = null
            bound = false
        }
    }

    fun bind() {
        // Passing null lets the library pick the default provider; when none is available, nothing
        // is bound and serviceBound stays false.
        val customTabPackageName = CustomTabsClient.getPackageName(context, null)
        if (!customTabPackageName.isNullOrEmpty()) {
            serviceBound = CustomTabsClient.bindCustomTabsService(context, customTabPackageName, serviceConnection)
        }
    }

    fun launch(url: String) {
        if (bound) {
            customTabsSession?.let {
                val customTabsIntent = CustomTabsIntent.Builder(it).build()
                customTabsIntent.launchUrl(context, Uri.parse(url))
            }
        }
    }

    fun setPbxIntegrationCallback(pbxIntegrationCallback: DoneCallback) {
        this.pbxIntegrationCallback = pbxIntegrationCallback
    }

    fun unbind() {
        // Guarded so unbindService is never called while no binding is registered.
        if (serviceBound) {
            context.unbindService(serviceConnection)
            serviceBound = false
            customTabsSession = null
            bound = false
        }
    }
}
