/*
 * Supplies a Random taken from ThreadLocalRandom, looked up again each time random is read.
 */
package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomProvider

/**
 * [RandomProvider] backed by [ThreadLocalRandom].
 */
class ThreadLocalRandomProvider : RandomProvider() {
  override val random: Random
    get() = ThreadLocalRandom.current()
}
