package random

import app.util2.Platform
import java.io.Serializable

/** Source of random integers; the companion delegates to the platform's default instance. */
abstract class RandomSource {

    abstract fun nextInt(bound: Int): Int

    /**
     * The companion is itself a RandomSource, so RandomSource.nextInt(bound) works without an
     * instance.
     */
    companion object Default : RandomSource(), Serializable {
        /**
         * Resolved once, when the companion is initialized.
         */
        private val DEFAULT_INSTANCE: RandomSource = Platform.IMPLEMENTATION.newRandom()

        override fun nextInt(bound: Int): Int
        {
            return DEFAULT_INSTANCE.nextInt(bound)
        }

    }
}
