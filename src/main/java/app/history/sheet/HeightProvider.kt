package app.history.sheet

/**
 * Gives the dimension resource id of a sheet's input height, with or without the hint shown.
 */
interface HeightProvider {
    fun toIndex(hasFocus: Boolean): Int
}
