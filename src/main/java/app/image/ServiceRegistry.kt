/*
 * Discovers Mapper and Fetcher.Factory implementations through ServiceLoader, loading each list
 * lazily once on first access.
 */
package app.image

import java.util.ServiceLoader

object ServiceRegistry {

    val mappers: List<Mapper<*>> by lazy { loadMappers() }
    val fetcherFactories: List<Fetcher.Factory> by lazy { loadFetcherFactories() }

    private fun loadFetcherFactories(): List<Fetcher.Factory> {
        // Uses the interface's own class loader, so only providers visible to it are found; order
        // follows ServiceLoader iteration.
        return ServiceLoader.load(
            /* service = */ Fetcher.Factory::class.java,
            /* loader = */ Fetcher.Factory::class.java.classLoader
        ).iterator().asSequence().toList().toImmutableList()
    }

    private fun loadMappers(): List<Mapper<*>> {
        return ServiceLoader.load(
            /* service = */ Mapper::class.java,
            /* loader = */ Mapper::class.java.classLoader
        ).iterator().asSequence().toList().toImmutableList()
    }
}
