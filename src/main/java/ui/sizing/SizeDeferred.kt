/*
 * Lets callers suspend until another side supplies a measured size; only the first complete call
 * takes effect.
 */
package ui.sizing

import kotlinx.coroutines.CompletableDeferred
import ui.size.IntSize

class SizeDeferred {
    private val deferred = CompletableDeferred<IntSize>()

    suspend fun await(): IntSize {
        return deferred.await()
    }

    fun complete(size: IntSize) {
        deferred.complete(size)
    }
}
