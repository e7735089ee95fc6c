/*
 * Implements SettingsRemoteSource by passing each call straight to a wrapped remote source, which
 * getInstance takes from DestinationRemoteDataSource. Every override applies !! to the delegate's
 * result, so a null Completable or Flowable from the delegate throws NullPointerException at the
 * call instead of reaching a subscriber.
 */
package app.repository

import com.dalmenex.v2.data.model.Destination
import com.dalmenex.v2.data.source.remote.request.DestinationTemporaryRequest
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import remote.api.SettingsRemoteSource
import app.remote.DestinationRemoteDataSource

class DestinationRepository private constructor(private val remoteDataSource: SettingsRemoteSource) : SettingsRemoteSource {

    override fun submitRequest(destinationTemporaryRequest: DestinationTemporaryRequest?): Completable = remoteDataSource.submitRequest(destinationTemporaryRequest)!!

    override fun updateSetting(destination: Destination?): Completable = remoteDataSource.updateSetting(destination)!!

    override fun updateSettings(destinationList: List<Destination?>?): Completable = remoteDataSource.updateSettings(destinationList)!!

    override fun clearSettings(): Completable = remoteDataSource.clearSettings()!!

    /**
     * Read from the delegate again on each access, because no stream is cached here.
     */
    override val settings: Flowable<DestinationsResponse?> get() = remoteDataSource.settings!!

    companion object {
        private var instance: DestinationRepository? = null

        /**
         * Builds the single instance lazily. The second null check inside synchronized stops two
         * racing callers from each creating one.
         */
        fun getInstance(): DestinationRepository {
            return instance ?: synchronized(this) {
                instance ?: DestinationRepository(DestinationRemoteDataSource.getInstance()).also { instance = it }
            }
        }
    }
}
