package callback

import android.view.View
import java.io.File

/** Clicks on a row of the card upload list. */
interface ListItemCallback {
    fun onDeleteClick(index: Int)
    fun onFileClick(v: View, file: File)
}
