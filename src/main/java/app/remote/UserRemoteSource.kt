/*
 * Declares one suspending call that fetches a DataAnalysisInfoResponse.
 */
package app.remote

import com.dalmenex.v2.data.source.remote.response.DataAnalysisInfoResponse

interface UserRemoteSource {
    suspend fun getUser(): DataAnalysisInfoResponse
}
