package app.sqlite

import android.annotation.SuppressLint
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A lock that always takes an in-process lock shared by name and, when requested, also a file lock
 * so that other processes are locked out as well.
 */
internal class CrossProcessLock(name: String, lockDir: File?, private val exclusive: Boolean) {
    /** The file lock.  */
    private var channel: FileChannel? = null

    /**
     * The file to do the lock in.
     */
    private val lockFile: File? = if (lockDir != null) File(lockDir, name + "") else null

    /**
     * The in-memory lock to use for locking out other threads in the same process.
     */
    @SuppressLint("SyntheticAccessor")
    private val threadLock: Lock = threadLockFor(name)

    /**
     * Acquires the in-process lock and, if [type] is true, the file lock as well. If the file
     * cannot be locked due to IO or file system errors, only the in-process lock is held.
     */
    fun lock(type: Boolean = exclusive) {
        threadLock.lock()
        if (type) {
            try {
                if (lockFile == null) {
                    throw IOException("No lock directory was provided.")
                }
                val parentFile: File? = lockFile.parentFile
                parentFile?.mkdirs()
                val lockChannel: FileChannel = FileOutputStream(lockFile).getChannel()
                lockChannel.lock()
                channel = lockChannel
            } catch (e: IOException) {
                channel = null
                Log.w("SupportSQLiteLock", "Unable to grab file lock.", e)
            }
        }
    }

    /**
     * Unlocks the file and releases the in process lock as well to allow other threads to
     * continue.
     */
    fun unlock() {
        try {
            channel?.close()
        } catch (e: IOException) {
            // nothing to do here
        }
        threadLock.unlock()
    }

    companion object {
        private val LOCKS: MutableMap<String, Lock> = HashMap()

        /**
         * Returns the lock that can be used for locking out other threads in the same process.
         *
         * @param lockName The name of the lock.
         * @return The lock for this specific lock name.
         */
        private fun threadLockFor(lockName: String): Lock {
            return synchronized(LOCKS) {
                LOCKS.getOrPut(lockName) {
                    ReentrantLock()
                }
            }
        }
    }
}
