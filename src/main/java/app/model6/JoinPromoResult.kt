/*
 * Describes the outcome of joining a promotion, with order and gift identifiers.
 */
package app.model6

import app.model4.DomainModel
import app.model4.FormField
import java.io.Serializable

class JoinPromoResult(
    val active: Boolean,
    val message: String,
    val gifted: Boolean,
    val gift: FormField?,
    val idOrder: String,
    val idGift: String
) : DomainModel(), Serializable {
    /**
     * Either the gifted flag or a non-null gift field counts as having a gift.
     */
    val hasGift: Boolean get() = gifted || gift != null
}
