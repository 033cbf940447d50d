/*
 * Converts one promotion model into the display item for its kind. The flags are checked in order
 * and the first true one wins, so a model with several flags set takes the earliest branch.
 * Missing required data throws through !! or an empty efforts list, and so does a model that
 * matches no flag; PromotionListMapper catches these and skips the model.
 */
package app.promo.ui

import java.util.Locale
import app.model4.PromoModel
import app.common.monthName

class PromotionMapper {
    fun map(promo: PromoModel): PromoItem = when {
        // The volume bar starts at the model's points, defaulting to 0, and ends at the first
        // effort's minimum units.
        promo.isVolumetry -> {
            PromoItem.VolumetryPromoItem(
                model = promo,
                title = promo.photo,
                subtitle = promo.subtitle,
                footer = promo.descriptionText,
                startVolume = promo.points ?: 0,
                endVolume = promo.efforts!![0].minUnits!!,
                months = promo.efforts!!.map {
                    // One entry per effort, each labelled with its month name upper-cased in the
                    // device locale; a null month or minUnits throws.
                    PromoItem.MonthlyEffort(monthName(it.month!!).uppercase(Locale.getDefault()), it.minUnits!!)
                },
                active = promo.hasKit,
                format = promo.formatType
            )
        }
        // A null monthly flag is treated as false, which gives the simple item without monthly
        // efforts.
        promo.isReferenceWithoutPoints -> when (promo.monthly ?: false) {
            true -> {
                // Both referencing variants read endValue and middleValue from the first effort
                // and leave showEfforts null; only this one adds monthly efforts.
                PromoItem.MinReferencingPromoItem.MinReferencingEffortPromoItem(
                    model = promo,
                    title = promo.photo,
                    subtitle = promo.subtitle,
                    footer = promo.descriptionText,
                    startValue = promo.points,
                    endValue = promo.efforts!![0].minPoints!!,
                    middleValue = promo.efforts!![0].minUnits!!,
                    active = promo.hasKit,
                    showEfforts = null,
                    format = promo.formatType,
                    monthlyEfforts = promo.efforts!!.map {
                        PromoItem.MonthlyEffort(monthName(it.month!!).uppercase(Locale.getDefault()), it.minUnits!!)
                    }
                )
            }
            false -> {
                PromoItem.MinReferencingPromoItem.MinReferencingSimplePromoItem(
                    model = promo,
                    title = promo.photo,
                    subtitle = promo.subtitle,
                    footer = promo.descriptionText,
                    startValue = promo.points,
                    endValue = promo.efforts!![0].minPoints!!,
                    middleValue = promo.efforts!![0].minUnits!!,
                    active = promo.hasKit,
                    showEfforts = null,
                    format = promo.formatType,
                )
            }
        }
        // Every value comes from the first effort, so that effort needs maxPoints, minPoints,
        // minUnits and maxUnits all non-null.
        promo.isReferenceWithPoints -> {
            PromoItem.MinMaxPromoItem(
                model = promo,
                title = promo.photo,
                subtitle = promo.subtitle,
                footer = promo.descriptionText,
                startValue = promo.efforts!![0].maxPoints!!,
                endValue = promo.efforts!![0].minPoints!!,
                minValue = promo.efforts!![0].maxPoints!!,
                maxValue = promo.efforts!![0].minUnits!!,
                midValue = promo.efforts!![0].maxUnits!!,
                active = promo.hasKit,
                format = promo.formatType
            )
        }
        promo.isLoyalty -> {
            // Only the challenges count is used here, defaulting to 0 when it is null.
            PromoItem.LoyaltyPromoItem(
                model = promo,
                title = promo.photo,
                subtitle = promo.subtitle,
                footer = promo.descriptionText,
                points = promo.challenges ?: 0,
                active = promo.hasKit,
                format = promo.formatType
            )
        }
        promo.isRoulette -> {
            // Unlike most branches, no active flag or format is passed, and both asset fields are
            // null when assets is absent.
            PromoItem.WinnerTimePromoItem(
                model = promo,
                title = promo.photo,
                subtitle = promo.subtitle,
                footer = promo.descriptionText,
                startDate = promo.redemptionPoints,
                endDate = promo.maxParticipations,
                startTime = promo.assets?.listBackground,
                endTime = promo.assets?.listColor
            )
        }
        // Raffles and direct gifts share one item built from the first gift; a null gift name
        // becomes an empty string.
        promo.isRaffle || promo.isDirectGift -> {
            PromoItem.ContestPromoItem(
                model = promo,
                photo = promo.photo,
                subtitle = promo.subtitle,
                footer = promo.descriptionText,
                endValue = promo.gifts!![0].photo,
                middleValue = promo.gifts!![0].name.orEmpty(),
                format = promo.assets?.listBackground,
                title = promo.assets?.listColor
            )
        }
        promo.isCpv -> {
            // Sub-campaigns and extra points are passed unchanged, with no defaults.
            PromoItem.MicroplanPromoItem(
                model = promo,
                title = promo.photo,
                subtitle = promo.descriptionText,
                available = promo.hasKit,
                promos = promo.subCampaigns,
                days = promo.extraPoints
            )
        }
        else -> throw IllegalArgumentException("Unknown promotion")
    }
}
