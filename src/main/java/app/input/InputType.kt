/*
 * Wraps an Int in an inline value class; the private constructor leaves the two companion
 * constants as the only values.
 */
package app.input

@JvmInline
value class InputType private constructor(private val value: Int) {

    override fun toString(): String {
        // Compares by wrapped value, so any other Int prints Error.
        return when (this) {
            Touch -> "Touch"
            Keyboard -> "Keyboard"
            else -> "Error"
        }
    }

    companion object{
        val Touch = InputType(1)

        val Keyboard = InputType(2)
    }
}
