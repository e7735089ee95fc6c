/*
 * Adapts a DiskLruCache to the DiskCache interface. Each caller key is hashed first, and each
 * entry holds two files: index 0 for metadata and index 1 for data. get and edit wrap whatever the
 * underlying cache returns, so callers see only paths and commit or close calls. A snapshot can
 * open an editor on its entry, and an editor can commit and reopen a snapshot.
 */
package app.cache

import okio.Path
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import kotlinx.coroutines.CoroutineDispatcher

internal class RealDiskCache(
    val maxSize: Long,
    val fileSystem: FileSystem,
    override val directory: Path,
    dispatcher: CoroutineDispatcher,
) : DiskCache {

    companion object

    /**
     * valueCount 2 must match the two file indices, 0 and 1, that EditorImpl and SnapshotImpl use.
     */
    private val diskLruCache = DiskLruCache(
        directory = directory,
        fileSystem = fileSystem,
        cleanupDispatcher = dispatcher,
        maxSize = maxSize,
        appVersion = 3,
        valueCount = 2
    )

    /**
     * Hashing gives a fixed 64-character lowercase hex name for any key, whatever its length or
     * characters, so a long URL and a short word both map to valid entry names.
     */
    private fun keyOf(key: String): String {
        return key.encodeUtf8().sha256().hex()
    }

    override fun get(key: String): DiskCache.Snapshot? {
        // A null result from the underlying lookup stays null instead of becoming an empty
        // snapshot.
        return diskLruCache.j0(keyOf(key))?.toSnapshot()
    }

    override fun edit(key: String): DiskCache.Editor? {
        return diskLruCache.h0(keyOf(key))?.toEditor()
    }

    private fun DiskLruCache.Editor.toEditor(): DiskCache.Editor {
        return EditorImpl(this)
    }

    private class EditorImpl(private val editor: DiskLruCache.Editor) : DiskCache.Editor {
        override val metadata: Path
            get() = editor.f(0)

        override fun data(): Path {
            return editor.f(1)
        }

        override fun commit() {
            editor.a()
        }

        override fun commitAndOpenSnapshot(): DiskCache.Snapshot? {
            return editor.c()?.let { SnapshotImpl(it) }
        }
    }

    private fun DiskLruCache.Snapshot.toSnapshot(): DiskCache.Snapshot {
        return SnapshotImpl(this)
    }

    private class SnapshotImpl(private val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {
        override val metadata: Path
            get() = snapshot.b(0)

        override fun data(): Path {
            return snapshot.b(1)
        }

        override fun openEditor(): DiskCache.Editor? {
            return snapshot.a()?.let { EditorImpl(it) }
        }

        override fun close() {
            snapshot.close()
        }
    }

}
