/*
 * Implements UserRemoteSource.getUser by fetching data-analysis info and returning the data field
 * of the response body.
 */
package remote.api

import api.ServiceFactory
import app.api.ApiResponse
import app.remote.UserRemoteSource
import com.dalmenex.v2.data.source.remote.response.DataAnalysisInfoResponse
import network.retrofit.ErrorMapper

class DataAnalysisInfoDataSource : UserRemoteSource {
    override suspend fun getUser(): DataAnalysisInfoResponse {
        val response = ServiceFactory.createClient().getDataAnalysisInfo()
        if (response.isSuccessful) {
            val body = response.body() as ApiResponse<*>?
            val data = body?.data as DataAnalysisInfoResponse?
            if (data != null) {
                return data
            }
        }
        // Reached on an unsuccessful response, and also on a successful one whose body or data is
        // null.
        throw ErrorMapper.getError(response)
    }

}
