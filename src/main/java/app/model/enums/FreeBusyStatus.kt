/*
 * Maps free/busy status strings to constants, and looks a constant up by its string.
 */
package app.model.enums

enum class FreeBusyStatus(val value: String) {
    FREE("free"),
    WORKING_ELSEWHERE("workingElsewhere"),
    TENTATIVE("tentative"),
    OOF("oof"),
    BUSY("busy"),
    DEFAULT("default"),
    OUT_OF_OFFICE("outOfOffice"),
    FOCUS_TIME("focusTime"),
    WORKING_LOCATION("workingLocation"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): FreeBusyStatus {
            // Matching is exact and case-sensitive, so "Busy" or an unlisted string returns
            // UNKNOWN rather than throwing.
            return entries.find { it.value == value } ?: UNKNOWN
        }
    }
}
