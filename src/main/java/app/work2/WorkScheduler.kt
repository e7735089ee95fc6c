/*
 * Keeps one periodic WorkManager job that runs CheckForegroundServiceWorker every 15 minutes under
 * a single unique name, and cancels it by its tag. Callers reach it through a lazily created
 * instance. Because the policy is KEEP, calling scheduleCheckWork while that unique work already
 * exists leaves the existing schedule and its timing as they are.
 */
package app.work2

import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.ExistingPeriodicWorkPolicy
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.v2.worker.CheckForegroundServiceWorker
import java.util.concurrent.TimeUnit

class WorkScheduler private constructor() {
    fun scheduleCheckWork() {
        val workRequest = PeriodicWorkRequest.Builder(
            CheckForegroundServiceWorker::class.java,
            15L,
            TimeUnit.MINUTES
        )
            .addTag("CHECK_FOREGROUND_SERVICE_WORK_TAG")
            .build()

        workManager.enqueueUniquePeriodicWork(
            "CHECK_FOREGROUND_SERVICE_WORK_NAME",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    fun cancelCheckWork() {
        workManager.cancelAllWorkByTag("CHECK_FOREGROUND_SERVICE_WORK_TAG")
    }

    companion object {
        private var instance: WorkScheduler? = null
        /**
         * This is resolved once, when the companion is initialised, from the ApplicationManager
         * context, so that context must be available before the first getInstance call.
         */
        private val workManager = WorkManager.getInstance(ApplicationManager.self())

        fun getInstance(): WorkScheduler {
            return instance ?: WorkScheduler().also { instance = it }
        }
    }
}
