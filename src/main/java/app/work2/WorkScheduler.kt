package app.work2

import V2.F_2
import V2.O_2
import V2.h_2
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.v2.worker.CheckForegroundServiceWorker
import java.util.concurrent.TimeUnit

/**
 * Single instance per process, reached only through getInstance; the constructor is private.
 */
class WorkScheduler private constructor() {
    fun scheduleCheckWork() {
        val workRequest = F_2.a_2(
            CheckForegroundServiceWorker::class.java,
            15L,
            TimeUnit.MINUTES
        )
            .a("CHECK_FOREGROUND_SERVICE_WORK_TAG")
            .b()

        // Registered under a fixed unique name with KEEP, but cancelCheckWork targets the tag set
        // above, not this name.
        workManager.d(
            "CHECK_FOREGROUND_SERVICE_WORK_NAME",
            h_2.KEEP,
            workRequest
        )
    }

    fun cancelCheckWork() {
        workManager.a("CHECK_FOREGROUND_SERVICE_WORK_TAG")
    }

    companion object {
        private var instance: WorkScheduler? = null
        private val workManager = O_2.a.a(ApplicationManager.self())

        fun getInstance(): WorkScheduler {
            return instance ?: WorkScheduler().also { instance = it }
        }
    }
}
