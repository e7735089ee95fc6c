/*
 * Declares setting writes as nullable RxJava Completables, which signal only completion or error,
 * and exposes the stored settings as a nullable Flowable property.
 */
package remote.api

import com.dalmenex.v2.data.model.Destination
import com.dalmenex.v2.data.source.remote.request.DestinationTemporaryRequest
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse
import io.reactivex.Completable
import io.reactivex.Flowable

interface SettingsRemoteSource {
    fun submitRequest(request: DestinationTemporaryRequest?): Completable?
    fun updateSetting(destination: Destination?): Completable?
    fun updateSettings(destinations: List<Destination?>?): Completable?
    fun clearSettings(): Completable?

    val settings: Flowable<DestinationsResponse?>?
}
