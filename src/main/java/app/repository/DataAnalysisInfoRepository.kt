package app.repository

import app.api.ApiException
import kotlin.coroutines.cancellation.CancellationException
import app.remote.UserRemoteSource
import com.dalmenex.v2.data.model.ApiResult
import remote.api.DataAnalysisInfoDataSource

class DataAnalysisInfoRepository(private val dataAnalysisInfoRemoteDataSource: UserRemoteSource) {

    // Returns the pseudonymized user id; a 404 from the server is reported as NoImplementation.
    suspend fun getPseudonymizedUserId(): ApiResult<String?> {
        // Only an ApiException can carry a status; cancellation is rethrown, and every other
        // exception, and any status other than 404, ends up as ApiResult.Error.
        return try {
            ApiResult.Success(dataAnalysisInfoRemoteDataSource.getUser().unwrapString())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is ApiException) {
                if (e.statusCode == 404) {
                    return ApiResult.NoImplementation
                }
            }
            ApiResult.Error(e)
        }
    }

    companion object {
        private val CLASS_NAME: String = (DataAnalysisInfoRepository::class.java).name

        @Volatile
        private var instance: DataAnalysisInfoRepository? = null

        fun getInstance(): DataAnalysisInfoRepository {
            return instance ?: synchronized(this) {
                // Checked again inside the lock so that threads racing past the first null check
                // still create only one instance.
                instance ?: DataAnalysisInfoRepository(DataAnalysisInfoDataSource()).also { instance = it }
            }
        }
    }
}
