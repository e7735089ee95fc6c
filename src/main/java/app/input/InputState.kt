package app.input

import w0.n1_2
import androidx.compose.runtime.MutableState
import app.runtime.ValueHolder

class InputState(
    initialValue: InputType,
    private val onValueChange: (value: InputType) -> Boolean
) : ValueHolder{
    /**
     * Seeded with initialValue; getValue and setValue read and write this holder directly.
     */
    private val state: MutableState<InputType> = n1_2.h(initialValue)

    override fun getValue(): InputType{
       return state.value }

    fun setValue(value: InputType) {
        state.value = value
    }
}
