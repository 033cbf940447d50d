/*
 * Defines a closed hierarchy of display items for promotions, each built on DomainPromotion with a
 * fixed promotion type and the PromoModel it came from. Each subclass carries the nullable texts
 * and numbers its row needs, with the value format held as an Amount or, for contests and the
 * default item, as a string. Apart from DefaultPromoItem, the constructors are internal, so these
 * items can only be built within the module.
 */
package app.promo.ui

import app.model4.PromoModel
import product.Amount

/**
 * The constructor is private, so only the nested classes below can extend it, and each passes its
 * own promotion type and model up to DomainPromotion.
 */
sealed class PromoItem private constructor(type: DomainPromotion.PromotionType?, promo: PromoModel?): DomainPromotion(type, promo) {

    class VolumetryPromoItem internal constructor(
        model: PromoModel,
        val title: String?,
        val subtitle: String?,
        val footer: String?,
        val startVolume: Int?,
        val endVolume: Int?,
        val months: List<MonthlyEffort>?,
        val active: Boolean?,
        val format: Amount?
    ) : PromoItem(DomainPromotion.PromotionType.VOLUMETRY, model)

    /**
     * Holds the fields shared by both minimum-referencing variants. Callers never pass
     * hasEffortList: each subclass fixes it, so the flag tells which variant an instance is
     * without a type check.
     */
    sealed class MinReferencingPromoItem private constructor(
        model: PromoModel,
        val title: String?,
        val subtitle: String?,
        val footer: String?,
        val startValue: Int?,
        val endValue: Int?,
        val middleValue: Int?,
        val active: Boolean?,
        val showEfforts: Boolean?,
        val format: Amount?,
        val hasEffortList: Boolean?
    ) : PromoItem(DomainPromotion.PromotionType.MIN_REFERENCING, model) {

        /**
         * Passes hasEffortList = false and carries no monthly list.
         */
        class MinReferencingSimplePromoItem internal constructor(
            model: PromoModel,
            title: String?,
            subtitle: String?,
            footer: String?,
            startValue: Int?,
            endValue: Int?,
            middleValue: Int?,
            active: Boolean?,
            showEfforts: Boolean?,
            format: Amount?
        ) : MinReferencingPromoItem(model, title, subtitle, footer, startValue, endValue, middleValue, active, showEfforts, format, false)

        /**
         * Passes hasEffortList = true; monthlyEfforts holds the per-month values and can still be
         * null even though the flag is true.
         */
        class MinReferencingEffortPromoItem internal constructor(
            model: PromoModel,
            title: String?,
            subtitle: String?,
            footer: String?,
            startValue: Int?,
            endValue: Int?,
            middleValue: Int?,
            active: Boolean?,
            showEfforts: Boolean?,
            format: Amount?,
            val monthlyEfforts: List<MonthlyEffort>?
        ) : MinReferencingPromoItem(model, title, subtitle, footer, startValue, endValue, middleValue, active, showEfforts, format, true)
    }

    class MinMaxPromoItem internal constructor(
        model: PromoModel,
        val title: String?,
        val subtitle: String?,
        val footer: String?,
        val startValue: Int?,
        val endValue: Int?,
        val minValue: Int?,
        val maxValue: Int?,
        val midValue: Int?,
        val active: Boolean?,
        val format: Amount?
    ) : PromoItem(DomainPromotion.PromotionType.MIN_MAX_REFERENCING, model)

    class LoyaltyPromoItem internal constructor(
        model: PromoModel,
        val title: String?,
        val subtitle: String?,
        val footer: String?,
        val points: Int?,
        val active: Boolean?,
        val format: Amount?
    ) : PromoItem(DomainPromotion.PromotionType.LOYALTY, model)

    /**
     * startDate and endDate are private and have no accessor here, so outside code can only read
     * the start and end times.
     */
    class WinnerTimePromoItem internal constructor(
        model: PromoModel,
        val title: String?,
        val subtitle: String?,
        val footer: String?,
        private val startDate: Int?,
        private val endDate: Int?,
        val startTime: String?,
        val endTime: String?
    ) : PromoItem(DomainPromotion.PromotionType.WINNER_TIME, model)

    /**
     * This is the only item with no type or model: DomainPromotion receives null for both. Its
     * string fields start as null and can only be changed from inside the class.
     */
    class DefaultPromoItem protected constructor() : PromoItem(null, null) {
        var title: String? = null
            private set
        var subtitle: String? = null
            private set
        var endValue: String? = null
            private set
        var middleValue: String? = null
            private set
        var format: String? = null
            private set
    }

    /**
     * The list row shows the prize photo (endValue) and prize name (middleValue) on the list
     * colours: format is the background and title the text colour.
     */
    class ContestPromoItem internal constructor(
        model: PromoModel,
        val photo: String?,
        val subtitle: String?,
        val footer: String?,
        val endValue: String?,
        val middleValue: String?,
        val format: String?,
        val title: String?
    ) : PromoItem(DomainPromotion.PromotionType.CONTEST, model)

    /**
     * promos holds nested PromoModel entries as they are, not mapped items.
     */
    class MicroplanPromoItem internal constructor(
        model: PromoModel,
        val title: String?,
        val subtitle: String?,
        val available: Boolean?,
        val promos: List<PromoModel>?,
        val days: Int?
    ) : PromoItem(DomainPromotion.PromotionType.MICROPLAN, model)

    /**
     * One month of an effort plan: the month's display name and its unit count.
     */
    data class MonthlyEffort(val monthName: String, val effortUnits: Int)
}
