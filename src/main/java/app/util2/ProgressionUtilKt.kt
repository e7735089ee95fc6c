package app.util2

// Last element reached when stepping from start towards end with the given step
public fun getProgressionLastElement(start: Int, end: Int, step: Int): Int =
        if (step > 0) {
            // Example: start 1, end 10, step 4 gives 10 - 1 = 9 (1, 5, 9).
            if (start >= end) end else end - differenceModulo(end, start, step)
        } else if (step < 0) {
            // Example: start 10, end 1, step -4 gives 1 + 1 = 2.
            if (start <= end) end else end + differenceModulo(start, end, -step)
        } else {
            throw kotlin.IllegalArgumentException("Step is zero.")
        }

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    // Keeps the result non-negative for positive b: mod(-3, 4) = 1.
    return if (mod >= 0) mod else mod + b
}
