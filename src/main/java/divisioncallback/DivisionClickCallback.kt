package divisioncallback

/**
 * A tap on a division row of a colleague's detail, with the division's id.
 */
fun interface DivisionClickCallback {
    fun onClick(divisionId: Long)
}
