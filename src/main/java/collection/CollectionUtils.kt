package collection

object CollectionUtils {
    /**
     * Read-only list of the given elements, in order.
     */
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()
}
