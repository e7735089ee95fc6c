package imageload

import app.image2.Image
import source.DataSource
import cache.MemoryCache

/**
 * Result of a request that produced an image. Being a data class, equality compares every field,
 * including both cache keys.
 */
data class SuccessResult(
    /** The output image. */
    override val image: Image,

    /** The request that created this result. */
    override val request: ImageRequest,

    /** The data source that the image was loaded from. */
    val dataSource: DataSource,

    /** The key of this image in the memory cache, or 'null'. */
    val memoryCacheKey: MemoryCache.Key?,

    /** The key of this image in the disk cache, or 'null'. */
    val diskCacheKey: String?,

    /** Whether the image was sampled. */
    val isSampled: Boolean,

    val isPlaceholderCached: Boolean,
) : ImageResult
