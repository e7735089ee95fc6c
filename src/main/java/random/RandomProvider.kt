package random

import java.util.Random

/** [RandomSource] that draws from the java.util.Random its subclass provides in [random]. */
abstract class RandomProvider : RandomSource() {
    abstract val random: Random

    override fun nextInt(bound: Int): Int = random.nextInt(bound)
}
