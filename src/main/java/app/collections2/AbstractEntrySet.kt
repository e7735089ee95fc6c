/*
 * Routes the set's typed contains and remove calls to abstract entry checks that subclasses
 * implement over Map.Entry values.
 */
package app.collections2


internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
	final override fun contains(element: E): Boolean = containsEntry(element)

	final override fun remove(element: E): Boolean = removeEntry(element)

	abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

	abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
}
