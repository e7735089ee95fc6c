package model

import java.io.File

/** A stored card picture in the upload list; status is "NONE", "SUCCESS" or "ERROR". */
data class FileItem(val file: File, var status: String)
