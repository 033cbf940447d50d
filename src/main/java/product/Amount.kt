/*
 * Reordering the constants changes which unit each server ordinal maps to.
 */
package product

/**
 * The unit a promotion's products are counted in; the server sends it as the ordinal (0 boxes,
 * 1 barrels, 2 tank).
 */
enum class Amount {
    BOXES,
    BARRELS,
    TANK
}
