/*
 * Holds one process-wide flag that only markPromosStale writes; @Volatile makes each write visible
 * to every thread.
 */
package wn

/**
 * State kept for the running app session: whether the promotions shown so far are out of date
 * (a promotion was joined or consumed) and must be loaded again.
 */
object Session {

    @Volatile
    var promosStale: Boolean = false
        private set

    fun markPromosStale(stale: Boolean) {
        promosStale = stale
    }
}
