package app.promo.ui

import app.model4.PromoModel
import dn.format

class PromotionMapper {
    /**
     * Branches are tested in order, so a promo with several type flags set maps to the first one
     * that matches. Any `!!` or `[0]` failure throws, and PromotionListMapper catches it and drops
     * the promo.
     */
    fun map(promo: PromoModel): PromoItem = when {
        promo.isVolumetry -> {
            // Requires at least one effort with minUnits set, or `efforts!![0]` throws. A missing
            // points value shows as 0.
            PromoItem.VolumetryPromoItem(
                promo = promo,
                photo = promo.photo,
                title = promo.subtitle,
                text = promo.descriptionText,
                myUnits = promo.points ?: 0,
                minUnits = promo.efforts!![0].minUnits!!,
                efforts = promo.efforts!!.map {
                    // Each effort becomes one uppercased month label plus its minimum units.
                    PromoItem.MonthlyEffort(it.month!!.format().toUpperCase(), it.minUnits!!)
                },
                hasKit = promo.hasKit,
                formatType = promo.formatType
            )
        }
        // A null monthly flag counts as false, so the promo takes the simple variant.
        promo.isReferenceWithoutPoints -> when (promo.monthly ?: false) {
            true -> {
                // Uses the same per-month effort list as volumetry. Minimums come from the first
                // effort only.
                PromoItem.MinReferencingPromoItem.MinReferencingEffortPromoItem(
                    promo = promo,
                    photo = promo.photo,
                    title = promo.subtitle,
                    text = promo.descriptionText,
                    myUnits = promo.points,
                    minPoints = promo.efforts!![0].minPoints!!,
                    minUnits = promo.efforts!![0].minUnits!!,
                    hasKit = promo.hasKit,
                    minAlcoholic = null,
                    formatType = promo.formatType,
                    efforts = promo.efforts!!.map {
                        PromoItem.MonthlyEffort(it.month!!.format().toUpperCase(), it.minUnits!!)
                    }
                )
            }
            false -> {
                PromoItem.MinReferencingPromoItem.MinReferencingSimplePromoItem(
                    promo = promo,
                    photo = promo.photo,
                    title = promo.subtitle,
                    text = promo.descriptionText,
                    myUnits = promo.points,
                    minPoints = promo.efforts!![0].minPoints!!,
                    minUnits = promo.efforts!![0].minUnits!!,
                    hasKit = promo.hasKit,
                    minAlcoholic = null,
                    formatType = promo.formatType,
                )
            }
        }
        // All min and max thresholds are read from the first effort. Each one must be non-null.
        promo.isReferenceWithPoints -> {
            PromoItem.MinMaxPromoItem(
                promo = promo,
                photo = promo.photo,
                title = promo.subtitle,
                text = promo.descriptionText,
                maxPoints = promo.efforts!![0].maxPoints!!,
                minPoints = promo.efforts!![0].minPoints!!,
                myPoints = promo.efforts!![0].maxPoints!!,
                minUnits = promo.efforts!![0].minUnits!!,
                maxUnits = promo.efforts!![0].maxUnits!!,
                hasKit = promo.hasKit,
                formatType = promo.formatType
            )
        }
        promo.isLoyalty -> {
            PromoItem.LoyaltyPromoItem(
                promo = promo,
                photo = promo.photo,
                title = promo.subtitle,
                text = promo.descriptionText,
                unitSold = promo.challenges ?: 0,
                hasKit = promo.hasKit,
                formatType = promo.formatType
            )
        }
        // Background and colour stay null when assets are absent.
        promo.isRoulette -> {
            PromoItem.WinnerTimePromoItem(
                promo = promo,
                photo = promo.photo,
                title = promo.subtitle,
                text = promo.descriptionText,
                redemptionPoints = promo.redemptionPoints,
                maxParticipations = promo.maxParticipations,
                listBackground = promo.assets?.listBackground,
                listColor = promo.assets?.listColor
            )
        }
        // Requires a non-empty gifts list. A null gift name becomes an empty string.
        promo.isRaffle || promo.isDirectGift -> {
            PromoItem.ContestPromoItem(
                promo = promo,
                photo = promo.photo,
                title = promo.subtitle,
                text = promo.descriptionText,
                prizePhoto = promo.gifts!![0].photo,
                prize = promo.gifts!![0].name.orEmpty(),
                listBackground = promo.assets?.listBackground,
                listColor = promo.assets?.listColor
            )
        }
        // The CPV type maps to the microplan item and carries its sub-campaigns and extra points
        // through unchanged.
        promo.isCpv -> {
            PromoItem.MicroplanPromoItem(
                promo = promo,
                photo = promo.photo,
                text = promo.descriptionText,
                hasKit = promo.hasKit,
                subCampaigns = promo.subCampaigns,
                extraPoints = promo.extraPoints
            )
        }
        else -> throw IllegalArgumentException("Unknown promotion")
    }
}
