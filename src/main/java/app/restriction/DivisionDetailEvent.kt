package app.restriction

/**
 * What the division detail screen hands to its host (DivisionDetailScreen maps each to a
 * DivisionDetailView call).
 */
sealed interface DivisionDetailEvent {

    data object NavigateBack : DivisionDetailEvent

    data class ShowTitle(val title: String) : DivisionDetailEvent

    data class ShowPhone(val phone: String) : DivisionDetailEvent

    data class ShowWarning(val message: String) : DivisionDetailEvent

    data class ShowMessage(val message: String) : DivisionDetailEvent

    data class ShowSnackbar(val text: String) : DivisionDetailEvent
}
