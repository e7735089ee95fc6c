/*
 * Decides when the app must ask an admin user for a passcode and starts that prompt, either as the
 * full SettingPassCodeActivity screen or as a non-cancellable PassCodeDialog over the current
 * activity. Lifecycle callbacks drive it: onForeground checks whether the idle timeout has passed
 * or no passcode is set, then starts a repeating timer on the main thread, while onStop records a
 * stop time and cancels that timer. The timer job, the stop time mark and the passCodeShown flag
 * are state shared across these paths. The single instance comes from getManager.
 */
package com.dalmenex.pacd.Manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.base.permission.PermissionActivity
import com.dalmenex.v2.data.model.UserInfo
import com.dalmenex.v2.screen.main.MainActivity
import com.dalmenex.v2.screen.passcode.SettingPassCodeActivity
import com.dalmenex.v2.screen.splash.SplashActivity
import com.dalmenex.v2.screen.upload_qr_contact.UploadQRContactActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.passcode.dialog.PassCodeDialog
import app.repository.AccountRepository2
import app.repository.UserDataRepository
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

@Instrumented
class PassCodeManager private constructor() : LifecycleHandler.LifecycleListener, PassCodeDialog.PassCodeListener {

    var checkEnabled = false
    /**
     * Starts as a fresh SupervisorJob, which is already active, so startTimer returns without
     * scheduling anything until the job has been cancelled (by onStop, stopTimer or restartTimer).
     */
    private var timerJob: Job = SupervisorJob()
    private val preferences = UserDataRepository.getInstance()
    private var passCodeDialog: PassCodeDialog? = null
    var listener: PassCodeListener? = null
    /**
     * Monotonic mark of the last recorded stop, from which isTimedOut measures elapsed time; it
     * starts as the moment the instance was created.
     */
    private val stopTimeMark = MutableStateFlow(TimeSource.Monotonic.markNow())

    private fun hasPassCode(): Boolean {
        val profile = preferences.profile
        if (profile != null) {
            val passCode = AccountRepository2.getInstance().alpha2
            // True only for an admin whose stored alpha2 value is blank; checkPassCode then opens
            // the setting screen instead of the entry dialog.
            return preferences.isAdmin && passCode!!.isBlank()
        }
        return false
    }

    private fun showPassCodeIfNeeded(context: Context): Boolean {
        val shouldShow = hasPassCode()
        if (shouldShow) {
            startPassCodeActivity(context)
        }
        return shouldShow
    }

    private suspend fun checkPassCodeWithTimeout(delayMillis: Duration, intervalMillis: Duration) {
        // Waits one full interval before the first check; the loop ends once timerJob is
        // cancelled, because delay then throws cancellation.
        delay(delayMillis)
        while (timerJob.isActive) {
            val context = ApplicationManager.self()
            checkPassCode(context)
            delay(intervalMillis)
        }
    }

    private fun getTimeoutDuration(profile: UserInfo?): Duration {
        // Example: passcodeTime 5 gives 5 minutes. A null profile gives zero, which isTimedOut
        // treats as already timed out and startTimer treats as no timer.
        return profile?.let { it.passcodeTime.toDuration(DurationUnit.MINUTES) } ?: Duration.ZERO
    }

    private fun startPassCodeActivity(context: Context) {
        // passCodeShown is a companion flag set just below; this class does not clear it, so the
        // setting screen opens at most once until other code resets it.
        if (passCodeShown) return

        val currentActivity = LifecycleHandler.currentActivity
        // The setting screen is not stacked on itself or over the splash screen; the flag stays
        // unset here, so a later check can try again.
        if (currentActivity is SplashActivity || currentActivity is SettingPassCodeActivity) {
            return
        }
        passCodeShown = true

        val intent = Intent(context, SettingPassCodeActivity::class.java).apply {
            putExtra("ARG_IS_SETTING", false)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        context.startActivity(intent)
    }

    private fun showPassCodeDialog(context: Context) {
        val currentActivity = LifecycleHandler.currentActivity
        // Skipped on the splash screen, and when the given context is the PermissionActivity
        // currently in front.
        if (currentActivity is SplashActivity ||
            (context is PermissionActivity && currentActivity == context)
        ) {
            return
        }

        val dialog = PassCodeDialog().also {
            it.isCancelable = false
            it.setListener(this)
        }
        passCodeDialog = dialog

        var targetContext: Context = context
        val activity = LifecycleHandler.currentActivity
        // The activity in front hosts the dialog unless it is a PermissionActivity; in that case
        // the passed context is used.
        if (activity != null && activity !is PermissionActivity) {
            targetContext = activity
        }

        // Only an AppCompatActivity has the fragment manager the dialog needs; any other host only
        // logs a warning, although passCodeDialog has already been replaced above.
        if (targetContext is AppCompatActivity) {
            dialog.show(targetContext.supportFragmentManager, PassCodeDialog::class.java.name)
        } else {
            LogInstrumentation.w(TAG, "Fail, show pass code dialog.")
        }
    }

    private fun isTimedOut(): Boolean {
        val profile = preferences.profile

        // A logged-in non-admin (non-zero userId) never times out, and each such call clears the
        // account name as a side effect.
        if (profile != null && profile.userId != 0L && !preferences.isAdmin) {
            AccountRepository2.getInstance().setName("")
            return false
        }

        val timeoutDuration = getTimeoutDuration(profile)
        val elapsed = stopTimeMark.value.elapsedNow()
        // Example: with a 5-minute timeout, 6 minutes since the stop mark gives true and 4 minutes
        // gives false.
        return timeoutDuration == Duration.ZERO || elapsed >= timeoutDuration
    }

    private fun checkPassCode(context: Context) {
        val profile = preferences.profile
        // Nothing happens until checkEnabled is set from outside.
        if (!checkEnabled) return

        if (profile != null && preferences.isAdmin) {
            // The setting screen takes priority; the dialog appears only when a passcode exists,
            // no dialog is showing and dialogs are enabled.
            if (showPassCodeIfNeeded(context)) {
                return
            }
            if (!PassCodeDialog.isShowing && PassCodeDialog.isEnabled) {
                showPassCodeDialog(context)
            }
        }
    }

    private fun startTimer() {
        if (timerJob.isActive) return

        val timeoutDuration = getTimeoutDuration(preferences.profile)
        if (timeoutDuration <= Duration.ZERO) return

        // A new job is made for each start so a cancelled one is never reused; the loop reads
        // timerJob only after its first delay, by which time it holds this job.
        val job = SupervisorJob()
        CoroutineScope(job + Dispatchers.Main).launch {
            checkPassCodeWithTimeout(timeoutDuration, timeoutDuration)
        }
        timerJob = job
    }

    private fun cancelTimer() {
        if (timerJob.isActive) {
            timerJob.cancel()
        }
    }

    /**
     * Restarts the timer after a successful entry only when none is running.
     */
    override fun onPassCodeSuccess() {
        if (preferences.profile != null) {
            startTimer()
        }
    }

    override fun onForeground(currentActivity: Activity) {
        if (isTimedOut() || hasPassCode()) {
            // Traced case by case, this holds only for a MainActivity whose isTargetTabEmpty() is
            // true and hasFenneVan() is false; the check then runs there and the second block is
            // skipped.
            if ((currentActivity !is MainActivity ||
                    (currentActivity as MainActivity).isTargetTabEmpty()) &&
                currentActivity is MainActivity &&
                !(currentActivity as MainActivity).hasFenneVan()
            ) {
                checkPassCode(currentActivity)
                startTimer()
                return
            }
        }

        if (isTimedOut() || hasPassCode()) {
            // Any other activity is checked only when it is one of these three screens; every path
            // through this method ends with startTimer.
            if (currentActivity is UploadQRContactActivity ||
                currentActivity is OssLicensesMenuActivity ||
                currentActivity is OssLicensesActivity
            ) {
                checkPassCode(currentActivity)
            }
        }
        startTimer()
    }

    override fun onDismissed(passCodeMatched: Boolean) {
        // Only a dismissal without a match reaches the listener; a matched dismissal does nothing
        // here.
        if (!passCodeMatched) {
            LogInstrumentation.w(TAG, "Dialog destroyed without passcode match")
            listener?.onPassCodeFailed()
        }
    }

    fun onAppForeground(context: Context) {
        if (isTimedOut() || hasPassCode()) {
            checkPassCode(context)
        }
    }

    fun dismissPassCodeDialog() {
        passCodeDialog?.dismissSilently()
    }

    fun enforcePassCode(context: Context) {
        // Returns when no dialog is showing and dialogs are enabled, so it acts only while a
        // dialog is up or dialogs are disabled: the current dialog is dismissed silently and a new
        // one is shown.
        if (!PassCodeDialog.isShowing && PassCodeDialog.isEnabled) {
            return
        }
        dismissPassCodeDialog()
        showPassCodeDialog(context)
    }

    override fun onStop() {
        // A stop while the dialog is showing or the timer is idle keeps the earlier mark, so the
        // next timeout is measured from that earlier moment.
        if (!PassCodeDialog.isShowing && timerJob.isActive) {
            stopTimeMark.value = TimeSource.Monotonic.markNow()
        }
        cancelTimer()
    }

    fun restartTimer() {
        cancelTimer()
        startTimer()
    }

    fun stopTimer() {
        cancelTimer()
    }

    interface PassCodeListener {
        fun onPassCodeFailed()
    }

    companion object {
        private val TAG = PassCodeManager::class.java.name
        private val instance = PassCodeManager()

        var passCodeShown = false

        @JvmStatic
        fun getManager(): PassCodeManager {
            return instance
        }
    }
}
