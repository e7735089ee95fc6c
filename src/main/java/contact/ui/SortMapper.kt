/*
 * Converts between sort types and sort codes using two fixed tables held in the companion object.
 */
package contact.ui

class SortMapper {

    companion object {
        /**
         * ソートタイプをソートコードへ変換する
         */
        fun toSortCode(sort: Int) = when (sort) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 10
        }

        /**
         * ソートコードをソートタイプへ変換する
         */
        fun fromSortCode(sortCode: Int) =
            when (sortCode) {
                0 -> 5
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 3
                else -> 10
            }
    }
}
