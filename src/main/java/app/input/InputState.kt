package app.input

import w0.n1_2
import w0.q0_2

class InputState(
    initialValue: InputType,
    private val onValueChange: (value: InputType) -> Boolean
) : ValueHolder{
    /**
     * Seeded with initialValue; getValue and setValue read and write this holder directly.
     */
    private val state: q0_2<InputType> = n1_2.h(initialValue)

    override fun getValue(): InputType{
       return state.value }

    fun setValue(value: InputType) {
        state.value = value
    }
}
