/*
 * Analytics backend that writes each event as a single debug log line; initialization is a no-op.
 */
package app.analytics

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class LogcatAnalyticsTracker : AnalyticsTracker() {

    override fun initialize(context: Context) {
    }

    companion object {
        private const val tag = "AnalyticsLog"
    }

    override fun logEvent(name: String, params: Map<String, String>) {
        // Name "open" with params a=1 gives "name=open a=1 ", trailing space kept; pairs follow
        // map iteration order.
        var logMessage = "name=$name "
        for ((key, value) in params.entries) {
            logMessage += "$key=$value "
        }
        LogInstrumentation.d(tag, logMessage)
    }

}
