/*
 * Sends analytics through the New Relic agent. initialize picks an app token resource by the
 * multi-account flag. Before the agent starts, it turns on offline storage and turns off the
 * agent's automatic crash, network, interaction and tracing features. Events then reach the agent
 * as custom events, one per logEvent call.
 */
package app.analytics

import android.content.Context
import app.util.FeatureFlags
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.R

@Instrumented
class NewRelicAnalyticsProvider(): AnalyticsTracker() {
    companion object {
        private val TAG: String = NewRelicAnalyticsProvider::class.java.name

        /**
         * Turned on before start, so events can be stored while the device is offline.
         */
        private val offlineFlags = listOf(
            FeatureFlag.OfflineStorage
        )

        /**
         * Turned off before start, so the agent records only the custom events sent through
         * logEvent.
         */
        private val coreFeatures = listOf(
            FeatureFlag.AppStartMetrics,
            FeatureFlag.CrashReporting,
            FeatureFlag.DistributedTracing,
            FeatureFlag.DefaultInteractions,
            FeatureFlag.InteractionTracing,
            FeatureFlag.NetworkRequests,
            FeatureFlag.NetworkErrorRequests,
            FeatureFlag.HttpResponseBodyCapture
        )
    }

    private fun disableFeatures(features: List<FeatureFlag>) = features.forEach { feature ->
        NewRelic.disableFeature(feature)
    }

    /**
     * The offline storage size limit is set here on every enable, after the flags are switched on.
     */
    private fun enableFeatures(features: List<FeatureFlag>) {
        features.forEach { feature -> NewRelic.enableFeature(feature) }
        NewRelic.setMaxOfflineStorageSize(10)
    }


    /**
     * Multi-account builds use the prod token resource and all other builds use the dev one.
     * Feature flags are set before start, so they are in effect when the agent begins.
     */
    override fun initialize(context: Context) {
        val appToken: String
        if (FeatureFlags.isMultiAccountSupported()) {
            LogInstrumentation.d(TAG,"start newrelic server PEOPLE-PROD-ANDROID ")
            appToken = context.resources.getString(R.string.new_relic_app_token_people_prod)
        } else {
            LogInstrumentation.d(TAG,"start newrelic server PEOPLE-DEV-ANDROID ")
            appToken = context.resources.getString(R.string.new_relic_app_token_people_dev)
        }
        enableFeatures(offlineFlags)
        disableFeatures(coreFeatures)
        NewRelic.withApplicationToken(appToken)
            .withLoggingEnabled(false)
            .start(context)
    }

    /**
     * The event name and the property map pass unchanged to NewRelic.recordCustomEvent.
     */
    override fun logEvent(name: String, properties: Map<String, String>) { NewRelic.recordCustomEvent(name, properties) }
}
