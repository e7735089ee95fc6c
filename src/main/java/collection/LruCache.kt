package collection

/**
 * Access-ordered map: reading or writing an entry moves it to the end of the iteration order.
 */
class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
    /**
     * The third argument makes LinkedHashMap access-ordered; entries leave only through remove.
     */
    private val map: MutableMap<K, V> = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    operator fun get(key: K): V? {
        return map[key]
    }

    /**
     * Live view, iterated from least to most recently accessed.
     */
    fun entries(): MutableSet<MutableMap.MutableEntry<K, V>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }
}
