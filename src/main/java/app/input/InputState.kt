/*
 * Holds an InputType in Compose mutable state, so getValue reads are tracked and setValue triggers
 * recomposition of readers.
 */
package app.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InputState(
    initialValue: InputType,
    private val onValueChange: (value: InputType) -> Boolean
) : ValueHolder{
    private val state: MutableState<InputType> = mutableStateOf(initialValue)

    override fun getValue(): InputType{
       return state.value }

    fun setValue(value: InputType) {
        state.value = value
    }
}
