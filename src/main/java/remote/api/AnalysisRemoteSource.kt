/*
 * Declares analysis reads as suspend calls, except the stream, which is an RxJava Flowable.
 */
package remote.api

import information.model.InformationReadResponse
import information.model.InformationResponse
import io.reactivex.Flowable

interface AnalysisRemoteSource {
    /**
     * The result is nullable.
     */
    suspend fun getAnalysisById(id: Long): InformationReadResponse?

    suspend fun getAnalysisSummary()

    suspend fun getAnalysisPage(page: Int, size: Int): InformationResponse

    fun getAnalysisStream(): Flowable<InformationReadResponse>
}
