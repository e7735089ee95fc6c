/*
 * Sets up the image pipeline and decides how each request is tracked. `registerComponents` adds
 * mappers, a keyer, fetchers and decoders to a registry builder and returns the same builder for
 * chaining. `shouldUseImageDecoder` decides whether the platform-decoder factory is added. The two
 * `ImageRequest` extensions choose how a running load is disposed of and whether a request is
 * bound to a view or lifecycle.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import app.cachekey.ResourceKeyGenerator
import async.DeferredResult
import decode.ApiImageDecoder
import decode.DecoderType
import decode.ResourceFetcher
import fetch.BitmapSource
import fetch.ByteArraySource
import fetch.ByteBufferSource
import fetch.DrawableSource
import fetch.ResourceUriFetcher
import imageload.Disposable
import imageload.ImageRequest
import imageload.ImageResult
import imageload.JobDisposable
import imageload.getLifecycle
import imageload.getRequestManager
import app.fetch.map.ResourceIdMapper
import app.fetch.map.UriMapper
import sync.createPermitLock
import listener.ViewTarget
import view.size.ViewSizeResolver

/**
 * Adds the mappers, keyer, fetchers and decoders needed to service an [ImageRequest]
 * to this [ComponentRegistry.Builder].
 */
internal fun registerComponents(
    componentBuilder: ComponentRegistry.Builder,
    options: ImageLoaderConfig.Options,
): ComponentRegistry.Builder {
    // The mappers convert `Uri` and `Int` inputs before any fetcher is chosen.
    componentBuilder.addMapper(UriMapper(), Uri::class)
    componentBuilder.addMapper(ResourceIdMapper(), Int::class)

    componentBuilder.addKeyer(ResourceKeyGenerator(), PhoneNumberUpdateResponse::class)
    componentBuilder.addFetcher(ResourceUriFetcher.ResourceUriFetcherFactory(), PhoneNumberUpdateResponse::class)
    componentBuilder.addFetcher(ByteArraySource.ByteArrayFetcher(), PhoneNumberUpdateResponse::class)
    componentBuilder.addFetcher(ByteBufferSource.ByteBufferFetcher(), PhoneNumberUpdateResponse::class)
    componentBuilder.addFetcher(DrawableSource.DrawableDecoder(), Drawable::class)
    componentBuilder.addFetcher(BitmapSource.BitmapDecoder(), Bitmap::class)

    // Both decoder factories share this lock.
    val dispatcher = createPermitLock(options.getPoolSize())
    // The platform decoder factory is registered ahead of `ResourceDecoder` only when the check
    // passes. `ResourceDecoder` is registered in every case.
    if (options.shouldUseImageDecoder()) {
        componentBuilder.addDecoder(ApiImageDecoder.Factory(dispatcher))
    }
    componentBuilder.addDecoder(
        ResourceFetcher.ResourceDecoder(
            dispatcher,
            options.getDecoderType(),
        ),
    )

    return componentBuilder
}

/**
 * Returns true only on API 29 or higher with decoder type `PLATFORM` or `PLATFORM_ALL`. For
 * example, API 28 with `PLATFORM` gives false, and API 30 with any other decoder type also gives
 * false.
 */
private fun ImageLoaderConfig.Options.shouldUseImageDecoder(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        val decoderType = getDecoderType()
        if (decoderType == DecoderType.PLATFORM ||
            decoderType == DecoderType.PLATFORM_ALL
        ) {
            return true
        }
    }

    return false
}

/**
 * A view target gets its disposable from the request manager attached to that view, so the load is
 * tied to the view. Any other target gets a standalone `JobDisposable` that wraps the deferred
 * result.
 */
internal fun ImageRequest.newFetcher(imageLoader: DeferredResult<out ImageResult>): Disposable {
    return if (target is ViewTarget) {
        val viewTargetRequestManager = getRequestManager((target as ViewTarget).view)
        viewTargetRequestManager.getDisposable(imageLoader)
    } else {
        JobDisposable(imageLoader)
    }
}

/**
 * Returns true if the request has a view target, a view-based size resolver or a lifecycle. For
 * example, a request with a plain target, a fixed size and no lifecycle gives false.
 */
fun ImageRequest.isSupportedRequest(): Boolean {
    return target is ViewTarget || sizeResolver is ViewSizeResolver || getLifecycle(this) != null
}
