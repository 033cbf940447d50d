/*
 * Models promotion kinds as a sealed hierarchy over DomainPromotion, where each subclass passes
 * its own PromotionType and source PromoModel to the base constructor. Subclasses have internal or
 * protected constructors, and nearly all fields are nullable. MinReferencing splits into two
 * variants that differ in the fixed flag and an optional levels list.
 */
package app.promo.ui

import app.model4.PromoModel
import product.Amount
import app.promo.ui.DomainPromotion.PromotionType

/**
 * The private constructor means only the classes nested here can extend it, and type and promo may
 * be null.
 */
sealed class Promotion private constructor(mType: PromotionType?, mPromo: PromoModel?) :
    DomainPromotion(mType, mPromo) {
    /**
     * Passes null for both type and promo to the base, unlike every other subclass.
     */
    class PromoDetails protected constructor() : Promotion(null, null) {
        var description: String? = null
            private set
        var maximum: String? = null
            private set
        var prize: String? = null
            private set
        var name: String? = null
            private set
        var threshold: String? = null
            private set
    }

    enum class PeriodStatus {
        PAST,
        CURRENT,
        FUTURE
    }

    /**
     * One month's effort entry, used in Volumetry efforts and MinReferencingLevels levels.
     */
    data class MonthlyEffort(
        val monthName: String,
        val effortUnits: Int,
        val status: PeriodStatus
    )


    /**
     * Volumetry promotion with an optional month-by-month efforts list; prize is an Amount rather
     * than a string.
     */
    class Volumetry internal constructor(
        promo: PromoModel,
        val name: String?,
        val description: String?,
        val unit: String?,
        val minimum: Int?,
        val maximum: Int?,
        val efforts: List<MonthlyEffort>?,
        val inclusive: Boolean?,
        val rounded: Boolean?,
        val prize: Amount?
    ) : Promotion(PromotionType.VOLUMETRY, promo) {
    }

    /**
     * Holds the fields shared by both minimum-referencing variants; fixed is supplied by each
     * subclass rather than by callers.
     */
    sealed class MinReferencing private constructor(
        mPromo: PromoModel,
        val name: String?,
        val description: String?,
        val unit: String?,
        val minimum: Int?,
        val maximum: Int?,
        val threshold: Int?,
        val inclusive: Boolean?,
        val rounded: Boolean?,
        val strict: Boolean?,
        val capped: Boolean?,
        val prize: Amount?,
        val fixed: Boolean?
    ) : Promotion(
        PromotionType.MIN_REFERENCING, mPromo

    ) {
        /**
         * Always passes true for fixed to the parent and adds a per-month levels list.
         */
        class MinReferencingLevels internal constructor(
            promo: PromoModel, name: String?,
            description: String?, unit: String?, minimum: Int?, maximum: Int?,
            threshold: Int?, inclusive: Boolean?, rounded: Boolean?,
            strict: Boolean?, capped: Boolean?, prize: Amount?, val levels: List<MonthlyEffort>?
        ) : MinReferencing(
            promo, name, description, unit, minimum, maximum, threshold, inclusive,
            rounded, strict, capped, prize, true
        )

        /**
         * Always passes false for fixed and carries no levels list.
         */
        class MinReferencingFixed internal constructor(
            promo: PromoModel, name: String?,
            description: String?, unit: String?, minimum: Int?, maximum: Int?,
            threshold: Int?, inclusive: Boolean?, rounded: Boolean?,
            strict: Boolean?, capped: Boolean?, prize: Amount?
        ) : MinReferencing(
            promo, name, description, unit, minimum, maximum, threshold, inclusive,
            rounded, strict, capped, prize, false
        )
    }


    /**
     * Adds limit and floor to the minimum, maximum and threshold fields that MinReferencing also
     * has.
     */
    class MinMaxReferencing internal constructor(
        promo: PromoModel,
        val name: String?,
        val description: String?,
        val unit: String?,
        val minimum: Int?,
        val maximum: Int?,
        val threshold: Int?,
        val limit: Int?,
        val floor: Int?,
        val inclusive: Boolean?,
        val rounded: Boolean?,
        val prize: Amount?,
    ) : Promotion(PromotionType.MIN_MAX_REFERENCING, promo)


    /**
     * Points-based promotion with multiplier, bonus and currency alongside an Amount prize.
     */
    class Loyalty internal constructor(
        promo: PromoModel,
        val name: String?,
        val description: String?,
        val unit: String?,
        val points: Int?,
        val multiplier: Int?,
        val bonus: Int?,
        val currency: String?,
        val inclusive: Boolean?,
        val rounded: Boolean?,
        val prize: Amount?
    ) : Promotion(PromotionType.LOYALTY, promo)


    /**
     * Start and end dates are kept as raw strings, and nothing here parses or checks them.
     */
    class WinnerTime internal constructor(
        promo: PromoModel,
        val name: String?,
        val description: String?,
        val unit: String?,
        val minimum: Int?,
        val maximum: Int?,
        val duration: Int?,
        val startDate: String?,
        val endDate: String?

    ) : Promotion(PromotionType.WINNER_TIME, promo)


    /**
     * As in PromoDetails, maximum, threshold and prize are strings here, not Int or Amount.
     */
    class Contest internal constructor(
        promo: PromoModel,
        val maximum: String?,
        val description: String?,
        val threshold: String?,

        val startDate: String?,
        val endDate: String?,
        val prize: String?,
        val name: String?

    ) : Promotion(PromotionType.CONTEST, promo)


    /**
     * Holds other PromoModel entries in promos alongside its own promo; nothing here ties count to
     * the list size.
     */
    class Microplan internal constructor(
        promo: PromoModel,
        val name: String?,
        val description: String?,
        val enabled: Boolean?,
        val promos: List<PromoModel>?,
        val count: Int?,
    ) : Promotion(PromotionType.MICROPLAN, promo)
}
