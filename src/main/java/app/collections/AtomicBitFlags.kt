package app.collections

import java.util.concurrent.atomic.AtomicInteger as AtomicIntHolder

/**
 * ブール値フラグを格納できます。
 *
 * この構造は, [AtomicIntHolder] を使用してスレッドセーフにフラグを更新します。
 *
 * フラグは1つの32ビット整数に格納されるため、32要素に制限されています。
 */
abstract class AtomicBitFlags : CallbackSink {

    /**
     * フラグの値を含む'32ビット'の `[AtomicIntHolder]` 。
     */
    private val bits = AtomicIntHolder(0)

    /**
     * 指定された位置のフラグが有効かどうかを確認します。
     *
     * @param position フラグを取得する位置の'2の累乗'。
     */
    fun hasFlag(position: Int): Boolean {
        val bits = this.bits.get()

        // position is a bit mask; the result is true when any of its bits is set.
        return (position and FlagMask.enforceValidation(bits)) != 0
    }

    /**
     * 指定されたフラグを有効にします。
     *
     * @param flags 有効にするフラグのビット。
     */
    fun setFlag(flags: Int) {
        // Retries when another thread changes the bits between get and compareAndSet.
        while (true) {
            val current = FlagMask.enforceValidation(this.bits.get())

            // Returns without writing when every requested bit is already set.
            if ((current and flags) == flags) {
                return
            }

            val new = current or flags
            val normal = FlagMask.enforceValidation(new)

            if (this.bits.compareAndSet(current, normal)) {
                break
            }
        }
    }
}
