package search

/**
 * Where a registered-info row sends its taps: the row body opens the details, the toggle
 * selects the row. default() ignores both.
 */
interface SearchCondition {
    fun showDetail(position: Int)
    fun selectItem(position: Int)

    companion object {
        @JvmStatic
        fun default(): SearchCondition = object : SearchCondition {
            override fun showDetail(position: Int) {
            }

            override fun selectItem(position: Int) {
            }
        }
    }
}
