package remote.api

import com.dalmenex.v2.data.source.remote.response.AppInfoResponse

interface AppInfoRemoteSource {
    /**
     * Suspends until the call finishes, and the result may be null.
     */
    suspend fun getAppInfo(): AppInfoResponse?
}
