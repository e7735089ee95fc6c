/*
 * Lists eighteen named colors, each tied to one color resource, and resolves a color's constant
 * name to that resource.
 */
package app.model.enums

import androidx.annotation.ColorRes
import app.R

/**
 * The constant names and their order match MaterialColorTheme, so a name valid here also resolves
 * there.
 */
enum class MaterialColor(
    @ColorRes val colorRes: Int
) {
    //赤系
    RED(
        colorRes = R.color.material_red_500
    ),
    ORANGE(
        colorRes = R.color.material_orange_500
    ),
    YELLOW(
        colorRes = R.color.material_yellow_500
    ),
    LIGHT_GREEN(
        colorRes = R.color.material_light_green_500
    ),

    //緑系～青系
    TEAL(
        colorRes = R.color.material_teal_500
    ),
    LIGHT_BLUE(
        colorRes = R.color.material_light_blue_500
    ),
    DEEP_BLUE(
        colorRes = R.color.material_deep_blue_500
    ),
    DEEP_PURPLE(
        colorRes = R.color.material_deep_purple_500
    ),

    //紫系～ピンク系
    PURPLE_PINK(
        colorRes = R.color.material_purple_pink_500
    ),
    DEEP_ORANGE(
        colorRes = R.color.material_deep_orange500
    ),
    AMBER(
        colorRes = R.color.material_amber_500
    ),
    LIME(
        colorRes = R.color.material_lime_500
    ),

    //緑系～青系
    GREEN(
        colorRes = R.color.material_green_500
    ),
    CYAN(
        colorRes = R.color.material_cyan_500
    ),
    BLUE(
        colorRes = R.color.material_blue_500
    ),
    INDIGO(
        colorRes = R.color.material_indigo_500
    ),

    //紫系～ピンク系
    PURPLE(
        colorRes = R.color.material_purple_500
    ),
    PINK(
        colorRes = R.color.material_pink_500
    );

    companion object {
        /**
         * Looks up by constant name through valueOf, so "TEAL" yields R.color.material_teal_500,
         * while a misspelled or lower-case name such as "teal" throws IllegalArgumentException.
         */
        fun colorResOf(value: String): Int {
            return valueOf(value).colorRes
        }
    }
}
