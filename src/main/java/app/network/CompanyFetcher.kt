/*
 * Suspending fetch that takes an image service and a Size2 session and returns an ImageResult or
 * null.
 */
package app.network

import imageload.ImageResult
import imageload.ImageService
import view.size.Size2

interface CompanyFetcher {

    interface FetchDependencies {
        val service: ImageService
        val session: Size2
    }

    suspend fun fetch(deps: FetchDependencies): ImageResult?

}
