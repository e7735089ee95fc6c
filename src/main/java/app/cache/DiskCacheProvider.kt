/*
 * Exposes a single disk cache, built lazily on first read and stored under the system temporary
 * directory.
 */
package app.cache

import coil3.disk.DiskCache
import okio.FileSystem

val diskCache: DiskCache
    get() = lazyDiskCache

private val lazyDiskCache by lazy { createDiskCache() }

private fun createDiskCache() : DiskCache {
    return DiskCache.Builder()
        .directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache"))
        .build()
}
