package divisioncallback

/**
 * Tap on a division row of an internal contact's detail; gets the division id.
 */
fun interface DivisionClickCallback {
    fun onClick(divisionId: Long)
}
