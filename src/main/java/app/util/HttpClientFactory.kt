/*
 * Builds a Coil image request for an API URL that sends the stored API key as the x-pa-api-key
 * header and cross-fades the loaded image in.
 */
package app.util

import android.content.Context
import app.repository.UserDataRepository
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.request.transitionFactory
import coil3.transition.CrossfadeTransition

object HttpClientFactory {

    fun createApiClient(context: Context, urlString: String): ImageRequest {
        val url = AppHelper.buildApiUrl(urlString)
        // The !! below throws NullPointerException when the repository holds no key, so the
        // request is never built without the header.
        val apiKey = UserDataRepository.getInstance().apiKey
        return ImageRequest.Builder(context).httpHeaders(
            NetworkHeaders.Builder()
                .set("x-pa-api-key", apiKey!!)
                .build(),
        )
            .data(url)
            .transitionFactory(CrossfadeTransition.Factory())
            .build()
    }
}
