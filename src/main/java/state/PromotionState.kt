/*
 * One process-wide flag, false at start, so after a process restart nothing is flagged.
 */
package state

/**
 * Remembers, for the life of the process, that a promotion changed and the promotion lists must
 * be loaded again.
 */
object PromotionState {

    private var refreshNeeded: Boolean = false

    fun setRefreshNeeded(refreshNeeded: Boolean) {
        this.refreshNeeded = refreshNeeded
    }

    fun isRefreshNeeded(): Boolean = refreshNeeded
}
