package network.retrofit

import app.api.ApiException
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * The JSON converter of the API clients, and the mapping of every failure to an [ApiException]:
 * an error body with an error code becomes a SERVER error, another non-2xx answer an HTTP
 * error, an IOException a NETWORK error, anything else an UNEXPECTED one.
 */
object ErrorMapper {

    private val gson = Gson()

    /** Converts bodies with Gson by their @SerializedName names. */
    @JvmStatic
    fun create(): Converter.Factory = GsonConverterFactory.create(gson)

    @JvmStatic
    fun map(throwable: Throwable): ApiException = when (throwable) {
        is ApiException -> throwable
        is HttpException -> throwable.response()?.let { getError(it) } ?: ApiException.fromUnexpected(throwable)
        is IOException -> ApiException.fromNetwork(throwable)
        else -> ApiException.fromUnexpected(throwable)
    }

    /**
     * The error for a response that gave no data: the server's error body if it has one, else the
     * HTTP status, else (a 2xx answer without data) an unexpected error.
     */
    @JvmStatic
    fun getError(response: Response<*>): ApiException {
        parseErrorBody(response)?.let { return ApiException.fromServer(it) }
        if (!response.isSuccessful) return ApiException.fromHttp(response)
        return ApiException.fromUnexpected(IllegalStateException("No data in the response (HTTP ${response.code()})."))
    }

    private fun parseErrorBody(response: Response<*>): BaseErrorResponse? {
        val text = try {
            response.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        if (text.isNullOrBlank()) return null
        val error = try {
            gson.fromJson(text, BaseErrorResponse::class.java)
        } catch (e: RuntimeException) {
            null
        } ?: return null
        return if (error.errorCode != null) error else null
    }
}
