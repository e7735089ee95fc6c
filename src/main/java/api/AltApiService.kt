package api

import app.api.ApiResponse
import com.dalmenex.v2.data.source.remote.response.DataAnalysisInfoResponse
import com.dalmenex.v2.data.source.remote.response.DivisionDetailResponse
import com.dalmenex.v2.data.source.remote.response.ServerVersionResponse
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanPage
import information.model.InformationReadResponse
import information.model.InformationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The suspending API calls built by ServiceFactory. Each answer is the usual ApiResponse envelope
 * inside a retrofit Response, so callers check isSuccessful and read body().data.
 */
interface AltApiService {

    @GET("/api/sp/v1/serverVersion")
    suspend fun getServerVersion(): Response<ApiResponse<ServerVersionResponse>>

    @GET("/api/sp/v1/dataAnalysisInfo")
    suspend fun getDataAnalysisInfo(): Response<ApiResponse<DataAnalysisInfoResponse>>

    @GET("/api/sp/v1/gotalk/room/favorite")
    suspend fun getFavoriteFenneVanList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sortKey") sortKey: String?,
        @Query("sortOrder") sortOrder: String?,
    ): Response<ApiResponse<FenneVanPage>>

    @GET("/api/sp/v1/gotalk/room/list")
    suspend fun getTalkList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sortKey") sortKey: String?,
        @Query("sortOrder") sortOrder: String?,
    ): Response<ApiResponse<FenneVanPage>>

    @GET("/api/sp/v1/information/{id}")
    suspend fun getAnalysisById(@Path("id") id: Long): Response<ApiResponse<InformationReadResponse>>

    // すべて既読: marks every notice read; GET of the same path (PhoneAppApi.getInformationReadStatus) reads the status.
    @PUT("/api/sp/v1/information/allInformationReadStatus")
    suspend fun getAnalysisSummary(): Response<ApiResponse<Any>>

    // The paging source passes the load size first and the page number second.
    @GET("/api/sp/v1/information")
    suspend fun getAnalysisPage(
        @Query("size") limit: Int,
        @Query("page") page: Int,
    ): Response<ApiResponse<InformationResponse>>

    @GET("/api/sp/v1/divisions/{id}")
    suspend fun getDivision(@Path("id") id: Long): Response<ApiResponse<DivisionDetailResponse>>
}
