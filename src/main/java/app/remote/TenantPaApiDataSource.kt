/*
 * Lazily created singleton CatalogRemoteSource that fetches either one service connection API key
 * or the list of service connections. It gets the service from
 * TokenManager.createDefaultService(), flat-maps the stream through RxTransformers.singleIo() and
 * composes it with singleMain().
 */
package app.remote

import app.rx.RxTransformers
import api.TokenManager
import com.dalmenex.v2.data.source.remote.response.ServiceConnectionApiKeyResponse
import com.dalmenex.v2.data.source.remote.response.ServiceConnectionListResponse
import io.reactivex.Flowable
import remote.api.CatalogRemoteSource

class TenantPaApiDataSource private constructor() : CatalogRemoteSource {

    companion object {
        private var instance: TenantPaApiDataSource? = null
        fun getInstance(): TenantPaApiDataSource {
            // The first call creates and stores the instance, and later calls return that stored
            // object.
            return instance ?: TenantPaApiDataSource().also { instance = it }
        }
    }

    override fun getCatalogItem(tenantPaApiServiceSettingsId: String?): Flowable<ServiceConnectionApiKeyResponse?>? {
        // createDefaultService() is called again on each request instead of being kept in a field,
        // and the settings id is forwarded as given, null included.
        return TokenManager.createDefaultService().getPaapiApiKey(tenantPaApiServiceSettingsId)
            .flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getCatalogList(): Flowable<ServiceConnectionListResponse?>? {
        return TokenManager.createDefaultService().getPaapiServices()
            .flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }
}
