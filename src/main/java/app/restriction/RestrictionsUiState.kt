/*
 * Holds one isInhibit flag, true by default, with value-based equality, hashing and text, so two
 * states compare equal when their flags match.
 */
package app.restriction

class RestrictionsDataUiState(val isInhibit: Boolean = true) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is RestrictionsDataUiState) return false

		return isInhibit == other.isInhibit
	}

	override fun hashCode(): Int {
		return isInhibit.hashCode()
	}

	override fun toString(): String {
		return "RestrictionsDataUiState(isInhibit=$isInhibit)"
	}

}
