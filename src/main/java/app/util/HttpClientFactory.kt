package app.util

import android.content.Context
import app.repository.UserDataRepository
import coil3.network.NetworkHeaders
import coil3.request.ImageRequest
import coil3.transition.CrossfadeTransition

object HttpClientFactory {

    /**
     * Every request carries the stored API key in the x-pa-api-key header, so apiKey must be set
     * before calling this.
     */
    fun createApiClient(context: Context, urlString: String): ImageRequest {
        val url = AppHelper.getUrl(urlString)
        val apiKey = UserDataRepository.getInstance().apiKey
        return s3.h_2.d(
            ImageRequest.Builder(context),
            NetworkHeaders.Builder()
                .c("x-pa-api-key", apiKey!!)
                .b(),
        )
            .c(url)
            .d(CrossfadeTransition.Factory())
            .a()
    }
}
