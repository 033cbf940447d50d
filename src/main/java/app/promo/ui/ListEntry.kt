/*
 * Models the rows of a sectioned promotion list: a header holding a string resource id, one
 * promotion, or an empty placeholder for a format.
 */
package app.promo.ui

import app.model4.PromoModel
import product.Amount

sealed class ListEntry private constructor(val type: EntryType) {
    enum class EntryType {
        HEADER, PROMO, EMPTY
    }

    data class Header(val titleResId: Int) : ListEntry(EntryType.HEADER)

    data class Promo(val promo: PromoModel) : ListEntry(EntryType.PROMO)

    data class Empty(val format: Amount) : ListEntry(EntryType.EMPTY)
}
