/*
 * Reordering the constants changes which status each server ordinal maps to.
 */
package status

/**
 * State of a promotion for a local; the server sends it as the ordinal (0 new, 1 active, 2
 * completed).
 */
enum class PromoStatus {
    NEW_STATUS,
    ACTIVE_STATUS,
    COMPLETED_STATUS
}
