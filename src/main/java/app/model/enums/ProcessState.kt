/*
 * Three states with no properties: PROCESSING, COMPLETED and FAILED.
 */
package app.model.enums

enum class ProcessState {
    PROCESSING,
    COMPLETED,
    FAILED,
}
