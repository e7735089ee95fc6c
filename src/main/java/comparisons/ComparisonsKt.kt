/*
 * Builds comparators that order values by a sequence of selector results, with null sorting first,
 * and exposes one shared natural-order comparator.
 */
package comparisons

public fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    require(selectors.size > 0)
    return Comparator { a, b -> compareBySelectors(a, b, selectors) }
}

private fun <T> compareBySelectors(
    a: T,
    b: T,
    selectors: Array<out (T) -> Comparable<*>?>
): Int {
    for (fn in selectors) {
        val v1 = fn(a)
        val v2 = fn(b)
        val diff = compareValues(v1, v2)
        if (diff != 0) return diff
    }
    return 0
}

public fun <T : Comparable<*>?> compareValues(a: T, b: T): Int {
    if (a === b) return 0
    // Null sorts before any non-null value; two nulls already returned 0 through the identity
    // check.
    if (a == null) return -1
    if (b == null) return 1
    a as Comparable<Any?>
    return a.compareTo(b)
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
