/*
 * A WorkManager job that checks, on each run, whether NotificationVelroMexService is alive and
 * starts it as a foreground service when it is not. doWork returns success in both branches, so
 * this result never asks WorkManager to retry. A stop only logs.
 */
package com.dalmenex.v2.worker

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.service.service.NotificationVelroMexService

/**
 * Restarts NotificationVelroMexService when it is found not running, and only logs otherwise.
 */
@Instrumented
class CheckForegroundServiceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    companion object {
        /**
         * Uses the fully qualified class name as the log tag.
         */
        private val TAG = CheckForegroundServiceWorker::class.java.name
    }


    /**
     * Keeps the worker's context for the liveness check and the service start.
     */
    private val context = appContext

    override fun onStopped() {
        super.onStopped()
        LogInstrumentation.d(TAG,"On Stopped Worker")
    }
    override fun doWork(): Result {
        LogInstrumentation.d(TAG,"Worker do Check Service")
        if (!NotificationVelroMexService.isServiceAlive(context)) {
            LogInstrumentation.d(TAG,"Restart NotificationVelroMexService")
            // From API 26, a service started this way must call startForeground soon after it
            // starts, or the system stops it.
            ContextCompat.startForegroundService(context, Intent(context, NotificationVelroMexService::class.java))
        } else {
            LogInstrumentation.d(TAG,"Running NotificationVelroMexService")
        }
        return Result.success()
    }
}
