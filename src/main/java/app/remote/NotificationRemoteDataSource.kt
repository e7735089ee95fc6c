/*
 * Fetches analysis data by two routes. Suspend functions call a client from ServiceFactory and
 * unwrap an ApiResponse by hand. A Flowable stream is built on a TokenManager service and goes
 * through the shared RxTransformers operator and transformer. In the suspend functions,
 * unsuccessful or empty responses become the exception that ErrorMapper builds from the response.
 */
package app.remote

import api.ServiceFactory
import api.TokenManager
import app.api.ApiResponse
import information.model.InformationReadResponse
import information.model.InformationResponse
import io.reactivex.Flowable
import app.rx.RxTransformers
import network.retrofit.ErrorMapper
import remote.api.AnalysisRemoteSource

class NotificationRemoteDataSource private constructor() : AnalysisRemoteSource {
    /**
     * Data is returned only when response.isSuccessful is true and the data is non-null. Otherwise the
     * error mapped from the response is thrown.
     */
    override suspend fun getAnalysisById(id: Long): InformationReadResponse {
        val api = ServiceFactory.createClient()
        val response = api.getAnalysisById(id)
        val result = if (response.isSuccessful) {
            // A body that is not an ApiResponse, or data of another type, fails the as cast with
            // ClassCastException rather than producing the mapped error.
            val apiResponse = response.body() as ApiResponse<*>?
            apiResponse?.getData() as InformationReadResponse?
        } else {
            null
        }
        return result ?: throw ErrorMapper.getError(response)
    }

    override suspend fun getAnalysisSummary() {
        val api = ServiceFactory.createClient()
        api.getAnalysisSummary()
    }

    override suspend fun getAnalysisPage(pageNum: Int, limit: Int): InformationResponse {
        val api = ServiceFactory.createClient()
        val response = api.getAnalysisPage(pageNum, limit)
        // Same unwrapping as getAnalysisById, for the page selected by pageNum and limit.
        val result = if (response.isSuccessful) {
            val apiResponse = response.body() as ApiResponse<*>?
            apiResponse?.getData() as InformationResponse?
        } else {
            null
        }
        return result ?: throw ErrorMapper.getError(response)
    }

    override fun getAnalysisStream(): Flowable<InformationReadResponse> {
        return TokenManager.createDefaultService().getInformationReadStatus()
            .flatMap(RxTransformers.observableOperator())
            .compose(RxTransformers.observableTransformer())
    }

    companion object {
        private var instance: NotificationRemoteDataSource? = null

        fun getInstance(): NotificationRemoteDataSource {
            // Lazily creates the instance on the first call and returns the stored one after that.
            var current = instance
            if (current == null) {
                current = NotificationRemoteDataSource()
                instance = current
            }
            return current
        }
    }
}
