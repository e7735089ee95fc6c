/*
 * Returns the given scheduler narrowed to a single fixed job namespace.
 */
package app.jobs

import android.app.job.JobScheduler

object NamespacedScheduler {
    fun getNamespacedScheduler(jobScheduler: JobScheduler): JobScheduler {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler")
    }
}
