/*
 * Presents one object implementing both UserRemoteService and PhoneSettingsView, forwarding each
 * interface's members to its own source through Kotlin delegation.
 */
package app.repository

import com.dalmenex.v2.data.source.local.datasource.ThanksDraftDataSource
import app.contract.PhoneSettingsView
import app.remote.ThanksCardRemoteDataSource
import remote.api.UserRemoteService

class DelegatingRepository private constructor(
    private val remoteRepository: UserRemoteService,
    private val localRepository: PhoneSettingsView
) : UserRemoteService by remoteRepository,
    PhoneSettingsView by localRepository {
    companion object {
        private var instance: DelegatingRepository? = null

        fun getOrCreate(): DelegatingRepository {
            // Built once from the two sources' getInstance singletons, then stored so later calls
            // reuse it.
            return instance ?: DelegatingRepository(ThanksCardRemoteDataSource.getInstance(),
                ThanksDraftDataSource.getInstance()
            ).also {
                instance = it
            }
        }
    }
}
