/*
 * Declares three product calls that each return an RxJava Flowable: a search driven by a request
 * object and two lookups by numeric id.
 */
package remote.api

import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2
import com.dalmenex.v2.data.source.remote.response.GwsSchedulesResponse
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse
import com.dalmenex.v2.data.source.remote.response.O365SchedulesResponse
import io.reactivex.Flowable

interface ProductRemoteSource {
    fun searchProducts(request: ContactIdsRequest2): Flowable<O365PresenceStatusResponse>
    fun getProductDetail(id: Long): Flowable<GwsSchedulesResponse>
    fun getProductReviews(id: Long): Flowable<O365SchedulesResponse>
}
