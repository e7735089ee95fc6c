package remote.api

import com.dalmenex.v2.data.model.Destination
import com.dalmenex.v2.data.source.remote.request.DestinationTemporaryRequest
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse
import nb.b_2
import nb.g_2

/**
 * Every call and the settings property may return null, so callers must check each result.
 */
interface SettingsRemoteSource {
    fun submitRequest(request: DestinationTemporaryRequest?): b_2?
    fun updateSetting(destination: Destination?): b_2?
    fun updateSettings(destinations: List<Destination?>?): b_2?
    fun clearSettings(): b_2?

    val settings: g_2<DestinationsResponse?>?
}
