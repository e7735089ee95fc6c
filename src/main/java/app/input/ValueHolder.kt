package app.input

/**
 * Read access to the current [InputType], as [InputState] gives it.
 */
interface ValueHolder {
    fun getValue(): InputType
}
