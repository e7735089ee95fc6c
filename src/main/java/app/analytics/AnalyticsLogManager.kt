/*
 * Keeps one shared analytics session and fans each event out to a list of trackers.
 * setLoggingEnabled is the entry point: it initializes every tracker and stores the user
 * identifiers once, and a later disable tears the session down again. log and logWithContent do
 * nothing until that has happened; after it, they merge each event with the session properties
 * from buildProperties. A single mutex guards event delivery and session teardown, so a clear
 * cannot interleave with a half-sent event.
 */
package app.analytics

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.ui.getPackageInfoCompat
import app.util.FeatureFlags
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Instrumented
object AnalyticsLogManager {
    private val TAG = AnalyticsLogManager::class.java.name
    /**
     * Gate checked by logWithContent; flipped only inside setLoggingEnabled, after initialize has
     * run.
     */
    private var analyticsEnabled: Boolean = false

    /**
     * Starts with just the New Relic tracker; initialize may append a LogcatAnalyticsTracker, and
     * clearSession removes it, so repeated enable/disable cycles do not stack duplicates.
     */
    private var logProviders : MutableList<AnalyticsTracker> = mutableListOf(NewRelicAnalyticsProvider())
    private val mutex: Mutex = Mutex()

    private var appVersion: String = ""

    private var pseudonymizedUserId: String= ""

    private var serverVersion: String  = ""

    private var customerNumber: String = ""

    /**
     * Runs under the same mutex as logWithContent. customerNumber and appVersion are left as they
     * are; the next initialize overwrites them.
     */
    private fun clearSession() {
        runBlocking {
            mutex.withLock {
                logProviders.removeIf { it is LogcatAnalyticsTracker }
                pseudonymizedUserId = ""
                serverVersion = ""
            }
        }
    }

    /**
     * With appVersion "1.2" and no server version set, the map gets appVersionFull as the fixed
     * prefix plus "1.2" and serverVersionFull "unknown". An empty appVersion omits that key
     * entirely.
     */
    private fun buildProperties(): Map<String, String?> {
        val properties = HashMap<String, String?>()
        if (appVersion.isNotEmpty()) {
            properties["appVersionFull"] = "people $appVersion"
        }
        properties["serverVersionFull"] = if (serverVersion.isEmpty()) "unknown" else serverVersion
        properties["pseudonymizedUserID"] = pseudonymizedUserId
        properties["customerNumber"] = customerNumber

        return properties
    }

    private fun initialize(context: Context, pseudonymizedUserId: String, customerNumber: String){
        this.pseudonymizedUserId = pseudonymizedUserId
        this.customerNumber = customerNumber
        // The extra logcat tracker is added only when call recording is supported and
        // multi-account is not.
        if (FeatureFlags.isCallRecordingSupported() && !FeatureFlags.isMultiAccountSupported()) {
            logProviders.add(LogcatAnalyticsTracker())
        }

        // Every tracker, including the New Relic one already in the list, is initialized again on
        // each enable.
        logProviders.forEach { it.initialize(context) }

        var appVersion: String = ""
        try {
            val pInfo: PackageInfo = context.packageManager.getPackageInfoCompat(context.packageName, 0)
            appVersion = pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) { }

        this.appVersion = appVersion
    }

    fun log(logId: AnalyticsEvent) {
        logWithContent(logId, "")
    }

    /**
     * Blocks the calling thread until all trackers have received the event, because runBlocking
     * waits for the IO-dispatched work.
     */
    fun logWithContent(logId: AnalyticsEvent, content: String) {
        if (!analyticsEnabled) {
            return
        }
        runBlocking {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    // AnalyticsEvent.None is dropped silently, even while analytics is enabled.
                    if (logId != AnalyticsEvent.None) {
                        val attributes: MutableMap<String, String?> = HashMap()
                        attributes["eventID"] = logId.code
                        if (content.isNotEmpty()) {
                            attributes["content"] = content
                        }
                        // Session properties are added after eventID and content, so a property
                        // with the same key would replace them.
                        attributes.putAll(buildProperties())
                        // Null values are stripped because trackers take a non-null String map.
                        logProviders.forEach { it.logUserEvent(attributes.entries.filter { e -> e.value != null }.associate { e -> e.key to e.value!! }) }
                    }
                }
            }
        }
    }


    fun setServerVersion(version: String) {
        serverVersion = version
    }


    /**
     * Enabling needs four things: the flag is requested, analytics is currently off, the user id
     * is non-empty and call recording is supported. If any is missing, the state stays unchanged;
     * for example, an empty id leaves analytics off. Disabling happens only when analytics is
     * currently on.
     */
    fun setLoggingEnabled(
        context: Context,
        enableLog: Boolean,
        pseudonymizedUserId: String? = "",
        customerNumber: String
    ) {
        var enabledBefore: Boolean = analyticsEnabled
        if (enableLog && !analyticsEnabled && !pseudonymizedUserId.isNullOrEmpty() && FeatureFlags.isCallRecordingSupported()) {
            initialize(context, pseudonymizedUserId, customerNumber)
            analyticsEnabled = true
        } else if (analyticsEnabled && !enableLog){
            clearSession()
            analyticsEnabled = false
        }
        // Logs the state before the call, the requested state and the resulting state, so a
        // rejected enable shows as "false true false".
        LogInstrumentation.d(TAG, "newrelic setEnableLog $enabledBefore $enableLog $analyticsEnabled")
    }
}
