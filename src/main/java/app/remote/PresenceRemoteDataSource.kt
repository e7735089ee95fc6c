/*
 * Requests presence status and schedule data as Flowables, each on a service that TokenManager
 * creates per call and passed through the shared RxTransformers operator and transformer. The
 * status update uses the legacy API version, and the two schedule lookups use the default service.
 * One instance is built eagerly in the companion.
 */
package app.remote

import api.TokenManager
import app.util.ApiVersionHelper
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2
import com.dalmenex.v2.data.source.remote.response.GwsSchedulesResponse
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse
import com.dalmenex.v2.data.source.remote.response.O365SchedulesResponse
import io.reactivex.Flowable
import app.rx.RxTransformers
import remote.api.ProductRemoteSource

class PresenceRemoteDataSource : ProductRemoteSource {
    override fun searchProducts(o365PresenceStatusRequest: ContactIdsRequest2): Flowable<O365PresenceStatusResponse> {
        return TokenManager.createServiceForVersion(ApiVersionHelper.getLegacyVersion())
            .updateO365Status(o365PresenceStatusRequest)
            .flatMap(RxTransformers.observableOperator())
            .compose(RxTransformers.observableTransformer())
    }

    /**
     * Both schedule lookups take the same id and differ only in the service method they call.
     */
    override fun getProductDetail(id: Long): Flowable<GwsSchedulesResponse> {
        return TokenManager.createDefaultService().getGwsSchedules(id)
            .flatMap(RxTransformers.observableOperator())
            .compose(RxTransformers.observableTransformer())
    }

    override fun getProductReviews(id: Long): Flowable<O365SchedulesResponse> {
        return TokenManager.createDefaultService().getO365Schedules(id)
            .flatMap(RxTransformers.observableOperator())
            .compose(RxTransformers.observableTransformer())
    }

    companion object {
        /**
         * Initialized when the companion loads, and the private setter leaves the getter as the
         * only access from outside.
         */
        var instance: PresenceRemoteDataSource = PresenceRemoteDataSource()
            get() {
                @Suppress("SENSELESS_COMPARISON")
                if (field == null) field = PresenceRemoteDataSource()
                return field
            }
            private set
    }
}
