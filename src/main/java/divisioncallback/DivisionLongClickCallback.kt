package divisioncallback

/**
 * A long press on a division row, with the division's name (to copy it).
 */
fun interface DivisionLongClickCallback {
    fun onLongClick(name: String)
}
