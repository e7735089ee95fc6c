package app.work

import android.content.Context
import java.io.File

/**
 * A Provider for the no backup directory.
 */
internal object NoBackupDirProvider {
    /**
     * @return The `no_backup` directory of the given context
     */
    fun getNoBackupDir(context: Context): File = context.noBackupFilesDir
}
