package app.remote

import api.ServiceFactory
import app.api.ApiResponse
import com.dalmenex.v2.data.source.remote.response.DivisionDetailResponse
import network.retrofit.ErrorMapper
import remote.api.ContentRemoteSource

/**
 * A false response.isSuccessful, a null body or null data all end in the mapped error. Non-null data of
 * another type fails the cast.
 */
suspend fun ContentRemoteSource.getDivisionDetail(id: Long): DivisionDetailResponse {
    val api = ServiceFactory.createClient()
    val response = api.getDivision(id)
    val result = if (response.isSuccessful) {
        val apiResponse = response.body() as ApiResponse<*>?
        apiResponse?.getData() as DivisionDetailResponse?
    } else {
        null
    }
    return result ?: throw ErrorMapper.getError(response)
}
