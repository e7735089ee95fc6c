/*
 * Fetches the server version through a client from ServiceFactory and returns the body's data on
 * success; any other outcome, a null body or null data included, throws ErrorMapper's error.
 */
package app.remote

import api.ServiceFactory
import com.dalmenex.v2.data.source.remote.response.ServerVersionResponse
import network.retrofit.ErrorMapper
import remote.api.AppInfoRemoteSource

class ServerRemoteDataSourceImpl : AppInfoRemoteSource {
    override suspend fun getAppInfo(): ServerVersionResponse {
        val response = ServiceFactory.createClient().getServerVersion()
        if (response.isSuccessful) {
            response.body()?.data?.let { return it }
        }
        throw ErrorMapper.getError(response)
    }
}
