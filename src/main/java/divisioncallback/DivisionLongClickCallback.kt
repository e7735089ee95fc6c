package divisioncallback

/**
 * Long press on a division row of an internal contact's detail; gets the division name.
 */
fun interface DivisionLongClickCallback {
    fun onLongClick(title: String)
}
