/*
 * Holds the latest server version in a StateFlow and refreshes it from the app-info remote source
 * on demand, through a lazily created singleton. Callers run updateServerVersion and then read or
 * collect the returned flow. The value starts as a version of null, becomes the fetched version on
 * success, or an empty version when the server answers 404; other failures leave it unchanged.
 */
package app.repository

import app.api.ApiException
import app.remote.ServerRemoteDataSourceImpl
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.data.model.ServerVersion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import remote.api.AppInfoRemoteSource

/**
 * サーバー情報のバージョン情報を更新する
 */
class ServerRepository(
    private val serverRemoteDataSource: AppInfoRemoteSource) {

    companion object {

        private val TAG = ServerRepository::class.java.name

        @Volatile
        private var instance: ServerRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside the lock stops two threads from both constructing one.
         */
        fun getOrCreate(): ServerRepository {
            return instance ?: synchronized(this) {
                instance ?: ServerRepository(
                    ServerRemoteDataSourceImpl()
                ).also {
                    instance = it
                }
            }
        }
    }

    private val serverVersion = MutableStateFlow(ServerVersion(null))

    val serverVersionFlow: StateFlow<ServerVersion> = serverVersion.asStateFlow()

    suspend fun updateServerVersion(): StateFlow<ServerVersion> {
        try {
            val version = serverRemoteDataSource.getAppInfo().version
            serverVersion.value = ServerVersion(version)
        } catch (ex: Exception) {
            // Rethrown so coroutine cancellation is not swallowed by the catch-all below.
            if (ex is CancellationException) throw ex
            if (ex is ApiException) {
                if (ex.statusCode == 404) {
                    //404 の場合は空のバージョンとして扱う
                    serverVersion.value = ServerVersion("")
                } else {
                    //404以外のエラーはログに出力する
                    LogInstrumentation.e(TAG,"",ex)
                }
            } else {
                //その他の例外はログに出力する
                LogInstrumentation.e(TAG,"",ex)
            }
        }
        return serverVersionFlow
    }

}
