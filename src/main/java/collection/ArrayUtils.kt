/*
 * Array helpers: empty array constants, binary search over the first len elements of a sorted
 * IntArray or LongArray, and rounding of requested sizes up to a preset step. A search returns the
 * index of the match, or the bitwise inverse of the insertion point when there is no match.
 */
package collection

/**
 * Utility methods for working with arrays
 */

object ArrayUtils {

    val EMPTY_INTS = IntArray(0)

    val EMPTY_LONGS = LongArray(0)

    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    /**
     * The midpoint uses ushr, so it stays non-negative even if lo + hi overflows. For [1, 3, 5]
     * with len 3 and value 4, lo becomes 2 and hi becomes 1, so the result is 2.inv(), which is
     * -3.
     */
    fun binarySearchInt(array: IntArray, len: Int, value: Int): Int {
        var mid: Int
        var lo = 0
        var hi = len - 1

        while (lo <= hi) {
            mid = lo + hi ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }

    fun binarySearchLong(array: LongArray, len: Int, value: Long): Int {
        var mid: Int
        var lo = 0
        var hi = len - 1

        while (lo <= hi) {
            mid = lo + hi ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }

    fun objectsEqual(a: Any?, b: Any?): Boolean {
        return a == b
    }

    /**
     * Returns the first value of the form 2^i - 12 (i from 4) that is at least need. For example,
     * need 20 gives 20 and need 24 gives 52. If no such value fits, need itself is returned.
     */
    fun idealByteArraySize(need: Int): Int {
        for (i in 4..31) if (need <= (1 shl i) - 12) return (1 shl i) - 12

        return need
    }

    fun idealIntArraySize(need: Int): Int {
        return idealByteArraySize(need * 4) / 4
    }

    fun idealLongArraySize(need: Int): Int {
        return idealByteArraySize(need * 8) / 8
    }
}
