/*
 * Converts a value of type T into type V, given the Coil request options.
 */
package app.fetch.map

import coil3.request.Options as RequestContext

interface Mapper<T, V> {
    fun map(value: T, requestContext: RequestContext): V
}
