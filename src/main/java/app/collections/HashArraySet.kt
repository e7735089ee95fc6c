/*
 * Keeps a set of values compared by identity, held as weak references in an array sorted by
 * System.identityHashCode. hashes and values are parallel arrays: the entry at index i of one
 * belongs with index i of the other, and only the first size slots are used. add first calls
 * findIndex, a binary search over hashes that hands runs of equal hashes to scanCollisions. A miss
 * comes back as -(position + 1), which add turns into the slot where it inserts the new entry. A
 * slot whose referent has been collected no longer matches any value, but it still counts in size.
 */
package app.collections

import java.lang.ref.WeakReference

/**
 * 値とハッシュのペアをソートされた順で保持するためのセットクラスです。
 *
 * このクラスは値とハッシュをハッシュの昇順で保持する配列を内部に持っています。
 * 新しい値を追加すると、その値とハッシュをソートされた順序で挿入するための位置を見つけ、
 * 必要に応じて配列を拡張し、値とハッシュを保持する配列に値を挿入します。
 *
 * @param T 格納する値の型
 */
internal class HashArraySet<T> {
    /** 格納されている要素数。 */
    var size: Int = 0

    /**
     * 要素のハッシュを保持する配列。
     */
    var hashes: IntArray = IntArray(16)
        /**
         * The array can be read from outside, but only add replaces it, when the array grows.
         */
        private set

    /**
     * 要素の値を保持する配列。
     */
    var values: Array<WeakReference<T>?> = arrayOfNulls<WeakReference<T>>(16)
        private set

    /**
     * 指定された値のインデックスを返します。
     *
     * このメソッドは、指定された値のインデックスをバイナリサーチを使用して見つけます。
     * 値が見つからない場合は、値が挿入される位置を -(位置 + 1) として返します。
     *
     * @param value インデックスを見つける値
     * @param hashCode 値のハッシュコード
     * @return 値が見つかった場合は、そのインデックス。見つからない場合は、-(挿入される位置 + 1)
     */
    private fun findIndex(
        value: T,
        hashCode: Int,
    ): Int {
        // Binary search over the first size hashes. start and end are inclusive bounds.
        var start = 0
        var end = size - 1

        while (start <= end) {
            // ushr 1 halves the sum as an unsigned value, so a sum that overflows Int still gives
            // a valid midpoint.
            val mid = (start + end) ushr 1
            val midValHash = hashes[mid]

            if (midValHash < hashCode) {
                start = mid + 1
            } else if (midValHash > hashCode) {
                end = mid - 1
            } else {
                val holder = values[mid]

                // A hash match alone is not enough; the stored referent must be the very same
                // object.
                return if (value === holder?.get()) {
                    mid
                } else {
                    // Other entries with the same hash may sit on either side of mid, so the
                    // search continues there.
                    scanCollisions(mid, value, hashCode)
                }
            }
        }

        // start is where the hash would go. For example, hashes [10, 20, 30] searched for 25 end
        // with start = 2, so the method returns -3.
        return -(start + 1)
    }

    /**
     * 指定されたインデックスとハッシュコードの衝突を解析します。
     *
     * このメソッドは、指定されたインデックスの前後で同じハッシュコードを持つ要素を走査し、
     * 指定された値のインデックスを見つけます。
     * 値が見つからない場合は、値が挿入される位置を -(位置 + 1) として返します。
     *
     * @param index 衝突を解析するインデックス
     * @param value 衝突を解析する値
     * @param hashCode 値のハッシュコード
     * @return 値が見つかった場合は、そのインデックス。見つからない場合は、-(挿入される位置 + 1)
     */
    private fun scanCollisions(
        index: Int,
        value: T,
        hashCode: Int,
    ): Int {
        // First walks left from index while the hashes stay equal to hashCode.
        var i = index - 1

        while (i > -1 &&
            hashes[i] == hashCode
        ) {
            val holder = values[i]

            if (value === holder?.get()) {
                return i
            }
            i--
        }

        // Then walks right through the rest of the run of equal hashes.
        var j = index + 1
        val size = this.size

        while (j < size &&
            hashes[j] == hashCode
        ) {
            val holder = values[j]

            if (value === holder?.get()) {
                return j
            }
            j++
        }

        // j is the first index past the run, so a new value goes after every entry with the same
        // hash. For example, if the run spans indices 1..2, j = 3 and the method returns -4.
        return -(j + 1)
    }

    /**
     * 指定された値をセットに追加します。
     *
     * このメソッドは、指定された値をセットに追加します。
     * 値とハッシュを挿入する位置を見つけます。
     * 必要に応じて配列を拡張し、値とハッシュを保持する配列に値を挿入します。
     *
     * 値の追加に成功すると true を返します。
     *
     * @param value 追加する値
     * @return 値がセットに追加された場合は true、値が既に存在する場合は false
     */
    fun add(value: T): Boolean {
        // This holds the element count, not the array length.
        val capacity = this.size

        /**
         * 値のhashcodeを保持します。
         *
         * 内部配列のソート順、追加位置、
         * 比較時の照合順序でも使用します。
         */
        val elementHash = System.identityHashCode(value)

        /**
         * 値が既に存在する場合はそのインデックス、
         * 存在しない場合は -(挿入位置 + 1) を保持します。
         */
        var index = -1

        // In an empty set the search is skipped, and index stays -1, which gives an insertIndex of
        // 0.
        if (capacity > 0) {
            index = this.findIndex(value, elementHash)

            /**
             * インデックスが0以上の場合はセットにすでに値が含まれるため
             * セットに値の追加を行いません。
             */
            if (index >= 0) {
                // The value is already present, so nothing changes.
                return false
            }
        }

        /**
         * インデックスを負数から通常の値に変換します。
         */
        val insertIndex = -(index + 1)

        // valCapacity is the real array length, so the check below grows the arrays only when
        // every slot is in use.
        val valArray = this.values
        val valCapacity = valArray.size

        /**
         * 容量を確認し, 必要に応じて配列を拡張します。
         */
        if (capacity == valCapacity) {
            // The arrays double, for example from 16 to 32 slots.
            val newSize = valCapacity * 2

            val newHolders = arrayOfNulls<WeakReference<T>?>(newSize)
            val newHashes = IntArray(newSize)

            // 配列をコピーします。
            val endIndex = insertIndex + 1

            // The tail moves one slot right into the new array, which leaves a gap at insertIndex.
            valArray.copyInto(newHolders, endIndex, insertIndex, capacity)
            // The head before insertIndex is copied unchanged.
            this.values.copyInto(newHolders, 0, 0, insertIndex)

            this.hashes.copyInto(newHashes, endIndex, insertIndex, capacity)
            this.hashes.copyInto(newHashes, 0, 0, insertIndex)

            this.values = newHolders
            this.hashes = newHashes
        } else {
            // 配列をコピーします。
            val endIndex = insertIndex + 1
            // Both arrays shift right within themselves. copyInto uses System.arraycopy, which
            // handles the overlapping ranges.
            valArray.copyInto(valArray, endIndex, insertIndex, capacity)
            this.hashes.copyInto(this.hashes, endIndex, insertIndex, capacity)
        }

        /**
         * 値とハッシュを保持する配列に挿入します。
         */
        this.values[insertIndex] = WeakReference(value)
        // The hash is written at the same index as its value, which keeps the two arrays in step.
        this.hashes[insertIndex] = elementHash

        this.size++

        return true
    }
}
