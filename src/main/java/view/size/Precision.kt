/*
 * Two-valued setting, EXACT or INEXACT, with no logic attached here.
 */
package view.size

enum class Precision {

    EXACT,

    INEXACT
}
