package app.collections

/**
 * A mutable list that counts its structural changes, so iterators can detect changes made
 * behind them.
 */
internal interface ModCountList<T> : MutableList<T> {
    val modCount: Int
}
