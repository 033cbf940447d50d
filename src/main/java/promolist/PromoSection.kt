/*
 * Adding or reordering constants shifts both the status reading and the tab indexes.
 */
package promolist

/**
 * The three tabs of the promotions list, in page order: a promo's status is read as an ordinal of
 * this enum and the ordinal is used as the tab index.
 */
enum class PromoSection {
    NEW,
    ACTIVATED,
    COMPLETED
}
