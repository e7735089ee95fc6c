/*
 * Merges a catalog remote source and a settable local source into one object through class
 * delegation, so each member of both interfaces forwards to its own source. getInstance creates
 * the single instance on its first call.
 */
package app.repository

import app.contract.SettableDataSourceApi
import app.remote.TenantPaApiDataSource
import com.dalmenex.v2.data.source.local.datasource.SettableDataSource
import remote.api.CatalogRemoteSource

class TenantServiceRepository private constructor(private val remoteDataSource: CatalogRemoteSource, private val localDataSource: SettableDataSourceApi) : CatalogRemoteSource by remoteDataSource, SettableDataSourceApi by localDataSource {

    companion object {
        fun getInstance(): TenantServiceRepository {
            return instance ?: TenantServiceRepository(TenantPaApiDataSource.getInstance(), SettableDataSource.getInstance()).also { instance = it }
        }

        private var instance: TenantServiceRepository? = null
    }
}
