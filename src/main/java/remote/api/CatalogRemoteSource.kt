package remote.api

import com.dalmenex.v2.data.source.remote.response.ServiceConnectionApiKeyResponse
import com.dalmenex.v2.data.source.remote.response.ServiceConnectionListResponse
import nb.g_2

interface CatalogRemoteSource {
    /**
     * The id may be null, and both results may be null.
     */
    fun getCatalogItem(id: String?): g_2<ServiceConnectionApiKeyResponse?>?

    fun getCatalogList(): g_2<ServiceConnectionListResponse?>?
}
