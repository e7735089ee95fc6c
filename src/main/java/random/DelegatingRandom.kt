package random

import java.util.Random

/** [RandomSource] that draws from the java.util.Random returned by [currentRandom]. */
abstract class DelegatingRandom : RandomSource() {
    abstract fun currentRandom(): Random

    override fun nextInt(bound: Int): Int = currentRandom().nextInt(bound)
}
