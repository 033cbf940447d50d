/*
 * Abstract base pairing an optional promotion category, one of eight enum values, with an optional
 * source promotion model.
 */
package app.promo.ui

import app.model4.PromoModel

abstract class DomainPromotion(
    val type: PromotionType?,
    val promo: PromoModel?
) {

    enum class PromotionType {
        VOLUMETRY,
        MIN_REFERENCING,
        MIN_MAX_REFERENCING,
        LOYALTY,
        WINNER_TIME,
        CONTEST,
        MICROPLAN,
        DIRECT_GIFT,
    }

}
