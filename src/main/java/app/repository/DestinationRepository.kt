package app.repository

import com.dalmenex.v2.data.model.Destination
import com.dalmenex.v2.data.source.remote.request.DestinationTemporaryRequest
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse
import nb.b_2
import nb.g_2
import remote.api.SettingsRemoteSource
import app.remote.DestinationRemoteDataSource

/**
 * Every SettingsRemoteSource call is forwarded unchanged to the wrapped source, so this class can
 * stand in wherever that interface is expected.
 */
class DestinationRepository private constructor(private val remoteDataSource: SettingsRemoteSource) : SettingsRemoteSource {

    override fun submitRequest(destinationTemporaryRequest: DestinationTemporaryRequest): b_2 = remoteDataSource.submitRequest(destinationTemporaryRequest)

    override fun updateSetting(destination: Destination): b_2 = remoteDataSource.updateSetting(destination)

    override fun updateSettings(destinationList: List<Destination>): b_2 = remoteDataSource.updateSettings(destinationList)

    override fun clearSettings(): b_2 = remoteDataSource.clearSettings()

    override val settings: g_2<DestinationsResponse> get() = remoteDataSource.settings!!

    companion object {
        private var instance: DestinationRepository? = null

        fun getInstance(): DestinationRepository {
            return instance ?: synchronized(this) {
                // The second null check inside the lock keeps concurrent first callers from
                // building two repositories.
                instance ?: DestinationRepository(DestinationRemoteDataSource.getInstance()).also { instance = it }
            }
        }
    }
}
