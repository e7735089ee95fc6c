package app.util

import app.model.enums.Alignment

/**
 * Parses popup position settings into Alignment.
 */
class PopupPositionParser {

    companion object {

        fun parsePopupPosition(
            topPosition: List<String>,
            centerPosition: List<String>,
            bottomPosition: List<String>,
            currentPosition: Alignment?,
            popupPositionString: String,
        ): Alignment {
            // A position already chosen wins over the stored string.
            if (currentPosition != null) {
                return currentPosition
            }

            // The string is matched against the lists only when toIntOrNull returns null. A non-null
            // result, or a string found in no list, gives CENTER.
            return if (popupPositionString.toIntOrNull() == null) {
                when {
                    topPosition.contains(popupPositionString) -> Alignment.TOP
                    centerPosition.contains(popupPositionString) -> Alignment.CENTER
                    bottomPosition.contains(popupPositionString) -> Alignment.BOTTOM
                    else -> Alignment.CENTER
                }
            } else {
                Alignment.CENTER
            }
        }
    }
}
