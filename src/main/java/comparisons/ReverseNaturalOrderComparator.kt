/*
 * A singleton comparator that swaps its arguments, so larger values sort first; reversing it gives
 * natural order.
 */
package comparisons

internal object ReverseNaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
