/*
 * Adds okio FileSystem helpers: one creates a directory together with any missing parents, and two
 * check metadata through metadataOrNull.
 */
package buffer.util

import okio.FileMetadata
import okio.FileSystem
import okio.Path
import java.io.FileNotFoundException
import java.io.IOException

@Throws(IOException::class)
fun FileSystem.createDirectories(dir: Path, mustCreate: Boolean) {
    // Collect the directories that don't exist yet, outermost first.
    val createdDirectories = ArrayDeque<Path>()
    var path = dir
    // Walks upward until it finds an existing ancestor or passes the root. For a/b/c where only a
    // exists, the deque ends as [a/b, a/b/c].
    while (!this.exists(path)) {
        createdDirectories.addFirst(path)
        path = path.parent ?: break
    }

    // If mustCreate, fail when there is nothing to create.
    if (mustCreate && createdDirectories.isEmpty()) {
        // Without mustCreate, an existing dir does nothing.
        throw IOException("$dir already exists.")
    }

    for (f in createdDirectories) {
        // Outermost first, so each directory's parent already exists.
        this.createDirectory(f)
    }
}

@Throws(IOException::class)
fun FileSystem.hasMetadata(path: Path): Boolean {
    return this.metadataOrNull(path) != null
}

@Throws(IOException::class)
fun FileSystem.getMetadata(path: Path): FileMetadata {
    // Turns missing metadata into FileNotFoundException.
    return this.metadataOrNull(path) ?: throw FileNotFoundException("no such file: $path")
}
