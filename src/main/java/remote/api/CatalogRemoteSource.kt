/*
 * Declares catalog reads as RxJava Flowables; both the Flowable and its items are nullable types.
 */
package remote.api

import com.dalmenex.v2.data.source.remote.response.ServiceConnectionApiKeyResponse
import com.dalmenex.v2.data.source.remote.response.ServiceConnectionListResponse
import io.reactivex.Flowable

interface CatalogRemoteSource {
    fun getCatalogItem(id: String?): Flowable<ServiceConnectionApiKeyResponse?>?

    fun getCatalogList(): Flowable<ServiceConnectionListResponse?>?
}
