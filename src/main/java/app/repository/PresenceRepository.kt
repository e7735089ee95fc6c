/*
 * Acts as both a LocalDataSource and a ProductRemoteSource through Kotlin class delegation,
 * forwarding each member of each interface to the matching source.
 */
package app.repository

import app.contract.LocalDataSource
import app.remote.PresenceRemoteDataSource
import com.dalmenex.v2.data.source.local.datasource.SingletonDataSource
import remote.api.ProductRemoteSource

class PresenceRepository(private val localData: LocalDataSource, private val remoteData: ProductRemoteSource) : LocalDataSource by localData, ProductRemoteSource by remoteData {

    companion object {
        private var instance: PresenceRepository? = null

        /**
         * Runs when the companion is first initialized, so getInstance normally finds instance
         * already set.
         */
        init {
            instance = PresenceRepository(SingletonDataSource.getInstance(), PresenceRemoteDataSource.instance)
        }

        fun getInstance(): PresenceRepository = instance
            ?: PresenceRepository(SingletonDataSource.getInstance(), PresenceRemoteDataSource.instance).also { instance = it }
    }
}
