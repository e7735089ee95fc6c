/*
 * Forwards a nullable network request to the job builder's required-network setting.
 */
package app.jobs

import android.app.job.JobInfo
import android.net.NetworkRequest

fun applyNetworkRequest(builder: JobInfo.Builder, request: NetworkRequest?) {
    builder.setRequiredNetwork(request)
}
