/*
 * Two-valued setting, FILL or FIT, with no logic attached here.
 */
package view.size

public enum class Scale {

    FILL,

    FIT
}
