/*
 * Groups eighteen named colors into themes, each holding three color resources: a translucent
 * alpha_100 background, a 500 shade for text and a darker 700 shade for icons. Callers either read
 * a constant's fields directly or pass a color's constant name as a string to one of the three
 * companion lookups. Those lookups return one resource from the matching theme. The names are the
 * same as MaterialColor's, in the same order, so one stored name string can resolve both a plain
 * color and a full theme.
 */
package app.model.enums

import androidx.annotation.ColorRes
import app.R

/**
 * マテリアルデザインカラーテーマ
 *
 * @property backgroundRes 背景色(半透明)
 * @property textRes 中間色
 * @property iconRes アイコン色
 */
enum class MaterialColorTheme(
    @ColorRes val backgroundRes: Int,
    @ColorRes val textRes: Int,
    @ColorRes val iconRes: Int,
) {
    //赤系
    RED(
        backgroundRes = R.color.material_red_theme_alpha_100,
        textRes = R.color.material_red_theme_500,
        iconRes = R.color.material_red_theme_700
    ),
    /**
     * Every constant follows the same pattern: the background uses the alpha_100 resource, text
     * uses 500 and the icon uses 700 of the same hue. A new color must supply all three resources.
     */
    ORANGE(
        backgroundRes = R.color.material_orange_theme_alpha_100,
        textRes = R.color.material_orange_theme_500,
        iconRes = R.color.material_orange_theme_700
    ),
    YELLOW(
        backgroundRes = R.color.material_yellow_theme_alpha_100,
        textRes = R.color.material_yellow_theme_500,
        iconRes = R.color.material_yellow_theme_700
    ),
    LIGHT_GREEN(
        backgroundRes = R.color.material_light_green_theme_alpha_100,
        textRes = R.color.material_light_green_theme_500,
        iconRes = R.color.material_light_green_theme_700
    ),

    //緑系－青系
    TEAL(
        backgroundRes = R.color.material_teal_theme_alpha_100,
        textRes = R.color.material_teal_theme_500,
        iconRes = R.color.material_teal_theme_700
    ),
    LIGHT_BLUE(
        backgroundRes = R.color.material_light_blue_theme_alpha_100,
        textRes = R.color.material_light_blue_theme_500,
        iconRes = R.color.material_light_blue_theme_700
    ),
    DEEP_BLUE(
        backgroundRes = R.color.material_deep_blue_theme_alpha_100,
        textRes = R.color.material_deep_blue_theme_500,
        iconRes = R.color.material_deep_blue_theme_700
    ),
    DEEP_PURPLE(
        backgroundRes = R.color.material_deep_purple_theme_alpha_100,
        textRes = R.color.material_deep_purple_theme_500,
        iconRes = R.color.material_deep_purple_theme_700
    ),

    //紫系－ピンク系
    PURPLE_PINK(
        backgroundRes = R.color.material_purple_pink_theme_alpha_100,
        textRes = R.color.material_purple_pink_theme_500,
        iconRes = R.color.material_purple_pink_theme_700
    ),
    DEEP_ORANGE(
        backgroundRes = R.color.material_deep_orange_theme_alpha_100,
        textRes = R.color.material_deep_orange_theme_500,
        iconRes = R.color.material_deep_orange_theme_700
    ),
    AMBER(
        backgroundRes = R.color.material_amber_theme_alpha_100,
        textRes = R.color.material_amber_theme_500,
        iconRes = R.color.material_amber_theme_700
    ),
    LIME(
        backgroundRes = R.color.material_lime_theme_alpha_100,
        textRes = R.color.material_lime_theme_500,
        iconRes = R.color.material_lime_theme_700
    ),

    //緑系～青系
    GREEN(
        backgroundRes = R.color.material_green_theme_alpha_100,
        textRes = R.color.material_green_theme_500,
        iconRes = R.color.material_green_theme_700
    ),
    CYAN(
        backgroundRes = R.color.material_cyan_theme_alpha_100,
        textRes = R.color.material_cyan_theme_500,
        iconRes = R.color.material_cyan_theme_700
    ),
    BLUE(
        backgroundRes = R.color.material_blue_theme_alpha_100,
        textRes = R.color.material_blue_theme_500,
        iconRes = R.color.material_blue_theme_700
    ),
    INDIGO(
        backgroundRes = R.color.material_indigo_theme_alpha_100,
        textRes = R.color.material_indigo_theme_500,
        iconRes = R.color.material_indigo_theme_700
    ),

    //紫系～ピンク系
    PURPLE(
        backgroundRes = R.color.material_purple_theme_alpha_100,
        textRes = R.color.material_purple_theme_500,
        iconRes = R.color.material_purple_theme_700
    ),
    /**
     * The semicolon after this last constant ends the entry list, which Kotlin requires before the
     * companion object.
     */
    PINK(backgroundRes = R.color.material_pink_theme_alpha_100,
        textRes = R.color.material_pink_theme_500,
        iconRes = R.color.material_pink_theme_700
    );

    /**
     * All three lookups go through valueOf, so the string must exactly match a constant name, case
     * included. An unknown name throws IllegalArgumentException rather than returning a default.
     */
    companion object {
        /**
         * For "BLUE" this returns R.color.material_blue_theme_700, the darkest of the three
         * shades.
         */
        fun iconResOf(value: String): Int {
            return valueOf(value).iconRes
        }
        /**
         * For "BLUE" this returns R.color.material_blue_theme_500.
         */
        fun textResOf(value: String): Int {
            return valueOf(value).textRes
        }
        /**
         * For "BLUE" this returns R.color.material_blue_theme_alpha_100, the translucent
         * background resource.
         */
        fun backgroundResOf(value: String): Int {
            return valueOf(value).backgroundRes
        }
    }
}
