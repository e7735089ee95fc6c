package model

import java.io.File

/** A stored card picture in the upload list; status is "NONE", "SUCCESS" or "ERROR"; index is its 1-based place in the list. */
data class FileItem(val file: File, var status: String) {
    var index: Int = 0
}
