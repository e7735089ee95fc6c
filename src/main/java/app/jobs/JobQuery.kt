/*
 * Lists the jobs still pending in the given job scheduler.
 */
package app.jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler

object JobQuery {
    fun getPendingJobs(jobScheduler: JobScheduler): List<JobInfo> {
        return jobScheduler.allPendingJobs
    }
}
