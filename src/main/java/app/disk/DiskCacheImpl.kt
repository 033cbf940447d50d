/*
 * Stores cache entries on disk as a metadata file plus a data file, on top of a size-bounded LRU
 * store. Callers' keys are hashed before they reach that store. Each store snapshot or editor is
 * wrapped so that its two files appear as metadata and data paths.
 */
package app.disk

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class DiskCacheImpl(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : DiskCache {

    private val lruCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        dispatcher = dispatcher,
        maxSize = maxSize,
        fileCount = 1,
        valueCount = FILE_COUNT,
    )

    /**
     * Returns null when the store has no readable entry for the hashed key.
     */
    override fun get(key: String): DiskCache.Snapshot? {
        return lruCache.get(hashKey(key))?.let(::SnapshotImpl)
    }

    override fun edit(key: String): DiskCache.Editor? {
        return lruCache.edit(hashKey(key))?.let(::EditorImpl)
    }

    private class SnapshotImpl(
        private val snapshot: DiskLruCache.LruSnapshot,
    ) : DiskCache.Snapshot {

        override val metadata: Path
            get() = snapshot.file(METADATA_INDEX)
        override val data: Path
            get() = snapshot.file(DATA_INDEX)

        override fun edit() = snapshot.edit()?.let(::EditorImpl)

        override fun close() = snapshot.close()
    }

    private class EditorImpl(
        private val editor: DiskLruCache.LruEditor,
    ) : DiskCache.Editor {

        override val metadata: Path
            get() = editor.file(METADATA_INDEX)
        override val data: Path
            get() = editor.file(DATA_INDEX)

        override fun snapshot() = editor.snapshot()?.let(::SnapshotImpl)

        override fun abort() = editor.abort()
    }

    companion object {

        private const val METADATA_INDEX = 0
        private const val DATA_INDEX = 1
        private const val FILE_COUNT = 2

        /**
         * MD5 hex always gives 32 lowercase hex characters, so any key, however long or odd, maps
         * to an entry name of fixed length.
         */
        private fun hashKey(key: String): String = key.encodeUtf8().md5().hex()
    }
}
