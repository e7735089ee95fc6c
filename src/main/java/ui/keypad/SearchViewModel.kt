package ui.keypad

import androidx.databinding.ObservableField

/**
 * State of the keypad's search field, bound by the keypad layouts.
 */
class SearchViewModel {
    /** The text in the search field; the binding shows it and follows its changes. */
    val search: ObservableField<String> = ObservableField()
}
