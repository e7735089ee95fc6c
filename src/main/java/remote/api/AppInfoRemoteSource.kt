/*
 * Declares one suspend call that returns the server version response.
 */
package remote.api

import com.dalmenex.v2.data.source.remote.response.ServerVersionResponse

interface AppInfoRemoteSource {
    suspend fun getAppInfo(): ServerVersionResponse
}
