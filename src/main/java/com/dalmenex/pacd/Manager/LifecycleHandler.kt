/*
 * Watches activity lifecycle, screen-state and memory callbacks to tell when the app goes to the
 * background and when it comes back, and passes those events to registered LifecycleListener
 * objects. Visibility comes from comparing started and stopped counts. The shared flag
 * fromBackground is set by screen-off, by the last visible activity stopping, or by a UI-hidden
 * trim, and is cleared at the end of onActivityResumed. On a return with a known profile, resume
 * logs a foreground event, notifies listeners and may start a contact-upload check service, while
 * start refreshes the server version and billing info on an IO coroutine to switch analytics
 * logging on or off.
 */
package com.dalmenex.pacd.Manager

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.api.ApiException
import app.passcode.callbacks.ScreenStateListener
import com.dalmenex.carduploader.activity.Camera2Activity
import com.dalmenex.carduploader.activity.QRCameraActivity
import com.microsoft.intune.mam.client.app.startup.MAMStartupActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.base.permission.PermissionActivity
import com.dalmenex.v2.data.model.ApiResult
import com.dalmenex.v2.data.model.UserInfo
import com.dalmenex.v2.screen.login.LoginActivity
import com.dalmenex.v2.screen.main.MainActivity
import com.dalmenex.v2.screen.passcode.SettingPassCodeActivity
import com.dalmenex.v2.screen.splash.SplashActivity
import com.dalmenex.v2.screen.upload_name_card.ListActivity
import com.dalmenex.v2.screen.upload_qr_contact.UploadQRContactActivity
import com.dalmenex.v2.service.service.ContactUploadCheckService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.ActivityHandler
import app.rx.ApiObserver
import app.repository.DataAnalysisInfoRepository
import app.repository.DelegatingRepository
import app.repository.ServerRepository
import app.repository.UserDataRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * The constructor's listener is stored under its toString() value, so removeListener can drop it
 * only when given that same string.
 */
@Instrumented
class LifecycleHandler
/**
 * コンストラクタ.
 */
constructor(listener: LifecycleListener) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2, ScreenStateListener {

    // Neither counter is ever reset; only their difference matters, so 3 starts and 3 stops mean
    // no activity is visible.
    private var startedCount = 0
    private var stoppedCount = 0
    // Set on pause and cleared on destroy; a null value at resume time is treated as a fresh
    // return rather than in-app navigation.
    private var currentActivityName: String? = null

    private val sessionManager = UserDataRepository.getInstance()

    private val apiService = DataAnalysisInfoRepository.getInstance()
    // Keyed by name, so adding a second listener under an existing name replaces the first.
    private val listeners = HashMap<String, LifecycleListener>()
    // Keyed by activity class name, so two live instances of one class share a single handler
    // entry.
    private val activityHandlers = HashMap<String, ActivityHandler>()

    // Holds billing subscriptions created in onActivityStarted; clear() in onActivityDestroyed
    // disposes all of them, including ones started for other activities.
    private val eventBus = CompositeDisposable()

    // SupervisorJob keeps a failing child coroutine from cancelling its siblings in this scope.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        listeners[listener.toString()] = listener
    }

    override fun onScreenOn2() {

    }

    // Screen-off makes the next qualifying resume count as a return from background and asks for
    // the browsing log to be sent.
    override fun onScreenOff2() {
        fromBackground = true
        DelegatingRepository.getOrCreate().setShouldSendBrowsingLog(true)
    }

    override fun onUnlockKeyguard2() {

    }

    /**
     * リスナー追加.
     *
     * @param listener アプリケーションの状態を受け取るリスナー
     * @param name     リスナのID
     */
    fun addListener(listener: LifecycleListener, name: String) {
        listeners[name] = listener
    }

    /**
     * リスナー削除.
     *
     * @param name リスナの識別子
     */
    fun removeListener(name: String) {
        listeners.remove(name)
    }

    // A second instance of an already registered class keeps the first handler and gets none of
    // its own.
    private fun attachActivityHandler(activity: Activity) {
        if (activityHandlers.containsKey(activity.componentName.className)) {
            return
        }
        val handler = ActivityHandler(this)
        handler.attach(activity)
        activityHandlers[activity.componentName.className] = handler
    }


    private fun isTrackedActivity(activity: Activity): Boolean {
        return activity is MainActivity ||
                activity is PermissionActivity ||
                activity is SettingPassCodeActivity ||
                activity is Camera2Activity ||
                activity is ListActivity ||
                activity is QRCameraActivity ||
                activity is UploadQRContactActivity
    }

    private fun detachActivityHandler(activity: Activity) {
        try {
            // Activities without an entry, for example a second instance whose class was already
            // detached, are skipped.
            val handler = activityHandlers[activity.componentName.className] ?: return
            handler.detach(activity)
            // If detach throws IllegalArgumentException, this removal is skipped and the entry
            // stays in the map; the error is only logged.
            activityHandlers.remove(activity.componentName.className)
        } catch (e: IllegalArgumentException) {
            LogInstrumentation.e(TAG, "", e)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        attachActivityHandler(activity)
    }

    /**
     * アプリケーション(=画面遷移)が破棄されるときの処理.
     *
     * @param activity 破棄される画面
     */
    @SuppressLint("LogConditional")
    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        LogInstrumentation.d(TAG, "Activity is destroyed : $currentActivityName")
        currentActivityName = null
        detachActivityHandler(activity)
        // Any billing request still pending is dropped, so its onSuccess never runs and the
        // analytics logging state stays unchanged.
        eventBus.clear()
    }

    /**
     * アプリケーションの画面遷移が終了したときの処理.
     *
     * @param activity 遷移する画面データ
     */
    @SuppressLint("LogConditional")
    @Synchronized
    override fun onActivityPaused(activity: Activity) {
        // Recording the paused activity's name lets the next resume tell in-app navigation (name
        // set) apart from a fresh start (name null).
        currentActivityName = activity.localClassName
        // Pausing the current activity clears both static references, so isActivityVisible turns
        // false until another activity resumes.
        if (activity === currentActivity) {
            startupActivity = null
            currentActivity = null
        }
        if (activity === startupActivity) {
            startupActivity = null
        }
    }

    /**
     * アプリケーションの画面遷移が開始されたときの処理.
     *
     * @param activity 遷移する画面データ
     */
    @SuppressLint("LogConditional")
    @Synchronized
    override fun onActivityResumed(activity: Activity) {
        LogInstrumentation.i(TAG, "onActivityResumed(<$activity>)")
        // Splash and login are tracked only as startupActivity and return early, so fromBackground
        // stays set until a regular activity resumes.
        if (activity is SplashActivity || activity is LoginActivity) {
            startupActivity = activity
            return
        } else if (activity is MAMStartupActivity) {
            return
        } else {
            currentActivity = activity
        }
        val userInfo = UserDataRepository.getInstance().profile
        LogInstrumentation.d(TAG, "currentActivityName:$currentActivityName")
        // With no saved profile, nothing is announced and fromBackground is not cleared.
        if (userInfo == null) {
            // first boot
            LogInstrumentation.d(TAG, "First boot.")
            return
        } else if (currentActivityName == null || currentActivityName == SplashActivity::class.java.name || fromBackground) {
            // boot from backgournd
            LogInstrumentation.d(TAG, "Boot from background.")
            // Reached when the name is null, equals the splash class name, or the app came back
            // from background.
            AnalyticsLogManager.log(AnalyticsEvent.AppForGround)
            for (listener in listeners.values) {
                listener.onForeground(activity)
            }

            // 連絡先アップロードを行うことができるかを判定するバッチ処理をするService起動
            if (sessionManager.alias == "processing" && !sessionManager.isAdmin) {
                // currentActivity was set to this activity just above, so it serves as the Context
                // for the service intent.
                val serviceIntent = Intent(currentActivity, ContactUploadCheckService::class.java)
                currentActivity?.startService(serviceIntent)
            }
        }
        // Only non-startup activities with a saved profile get this far and reset the flag.
        fromBackground = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * アプリケーションの画面遷移が完了したときの処理.
     *
     * @param activity 遷移先画面のデータ
     */
    @SuppressLint("LogConditional")
    @Synchronized
    override fun onActivityStarted(activity: Activity) {
        // Counted before the background check, so the visibility sum in onActivityStopped includes
        // this start.
        startedCount++
        if (fromBackground && isTrackedActivity(activity)) {
            // Refresh runs only when returning from background into one of the activities listed
            // in isTrackedActivity.
            scope.launch {
                // update sever version.
                val serverVersion = ServerRepository.getOrCreate().updateServerVersion()
                // A null version leaves the analytics server version as it was.
                serverVersion.value.version?.let {
                    AnalyticsLogManager.setServerVersion(it)
                }

                // Check if pseudonymization is enabled or not.
                val disposable = sessionManager.billingInfo.subscribeWith(object : ApiObserver<UserInfo>() {
                    override fun onSuccess(userInfo: UserInfo) {
                        // The fresh user detail is saved before the dataAnalysisEnabled check
                        // decides the logging state.
                        sessionManager.saveUserDetail(userInfo)
                        if (userInfo.dataAnalysisEnabled) {
                            // scoped to this@LifecycleHandler
                            val scope = scope
                            // The nested launch uses the same IO scope, so
                            // withContext(Dispatchers.IO) does not change threads here.
                            scope.launch {
                                withContext(Dispatchers.IO) {
                                    // Get pseudonymizedUserId.
                                    when (val pseudonymizedUserId = apiService.getPseudonymizedUserId()) {
                                        is ApiResult.Success<String?> -> {
                                            // Only a successful pseudonymized-ID lookup turns
                                            // logging on with that ID; any other result turns it
                                            // off with a null ID.
                                            AnalyticsLogManager.setLoggingEnabled(
                                                activity,
                                                true,
                                                pseudonymizedUserId.data,
                                                userInfo.customerNumber
                                            )
                                        }

                                        else -> {
                                            AnalyticsLogManager.setLoggingEnabled(
                                                activity,
                                                false,
                                                null,
                                                userInfo.customerNumber
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // With data analysis disabled, logging is turned off but the customer
                            // number is still passed.
                            AnalyticsLogManager.setLoggingEnabled(
                                activity,
                                false,
                                null,
                                userInfo.customerNumber
                            )
                        }
                    }

                    // Errors are ignored, so a failed billing call leaves the analytics logging
                    // state unchanged.
                    override fun onError(apiException: ApiException) {

                    }
                })
                // Tracked so the subscription is disposed when any activity is destroyed.
                eventBus.add(disposable)
            }
        }
    }

    /**
     * アプリケーションの画面遷移が完了^一部の処理が終了できていない状態のときの処理.
     *
     * @param activity
     */
    @SuppressLint("LogConditional")
    @Synchronized
    override fun onActivityStopped(activity: Activity) {
        LogInstrumentation.d(TAG, "onActivityStopped(<$activity>")
        // During a switch from A to B, B starts before A stops (2 starts, 1 stop), so the app
        // stays visible; only the last stop brings the counts level.
        stoppedCount++
        val isVisible = startedCount > stoppedCount
        LogInstrumentation.d(TAG, "application is visible: $isVisible")

        if (!isVisible) {
            // Listeners hear onStop only when no activity remains visible, not on every activity
            // stop.
            for (listener in listeners.values) {
                listener.onStop()
            }
            fromBackground = true
            DelegatingRepository.getOrCreate().setShouldSendBrowsingLog(true)

            // If terms agreement is required and the session is not active, the activity being
            // stopped is finished.
            sessionManager.profile?.let { userInfo ->
                if (userInfo.termsAgreementRequired && !sessionManager.isActive) {
                    activity.finish()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN is sent when all of the app's UI is hidden; unless skipped, it
        // marks a background return and stops the passcode timer.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            if (!skipBackgroundMark) {
                fromBackground = true
                DelegatingRepository.getOrCreate().setShouldSendBrowsingLog(true)
                PassCodeManager.getManager().stopTimer()
            }
        }
    }

    /**
     * アプリケーションの状態確認リスナー.
     */
    interface LifecycleListener {
        /**
         * Called from onActivityResumed with the resumed activity when a return from background is
         * detected.
         */
        fun onForeground(activity: Activity)

        /**
         * Called once the started and stopped counts become equal.
         */
        fun onStop()
    }

    companion object {
        private val TAG: String = LifecycleHandler::class.java.name

        // フォアグラウンドにある場合、NULL以外がセットされる.
        @JvmField
        var currentActivity: Activity? = null
        /**
         * Holds a resumed splash or login activity; it is cleared when that activity, or the
         * current activity, pauses.
         */
        @JvmField
        var startupActivity: Activity? = null

        // バックグランドからの起動
        @JvmField
        var fromBackground = false
        /**
         * Affects only onTrimMemory; screen-off and the last activity stopping still set
         * fromBackground.
         */
        private var skipBackgroundMark = false

        /**
         * True while either a regular activity or a splash or login activity is resumed.
         */
        val isActivityVisible: Boolean
            get() = currentActivity != null || startupActivity != null

        fun setSkipBackgroundFlag(b: Boolean) {
            skipBackgroundMark = b
        }
    }
}
