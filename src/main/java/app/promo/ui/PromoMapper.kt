package app.promo.ui

import app.common.monthName
import app.model4.PromoModel

internal class PromoMapper {

    /**
     * Converts the numeric month status: 0 is past, 1 is current and 2 is future. Any other value
     * throws, so the whole promotion fails to map.
     */
    private fun parseMonthStatus(status: Int): Promotion.PeriodStatus = when(status) {
        0 -> Promotion.PeriodStatus.PAST
        1 -> Promotion.PeriodStatus.CURRENT
        2 -> Promotion.PeriodStatus.FUTURE
        else -> throw IllegalArgumentException("Wrong volumetry month status $status")
    }

    /**
     * The branches are tested in order, so a model with several type flags set maps to the first
     * one that matches. If no flag matches, the method throws. Each !! below also throws on null,
     * and [0] throws on an empty list.
     */
    fun map(promo: PromoModel): Promotion = when {
        promo.isVolumetry -> promo.run {
            // Volumetry needs a non-null, non-empty effort list. The first effort's minUnits
            // becomes the start level.
            val efforts = efforts!!
            val levelLabel = efforts[0].run {
                minUnits!!
            }
            Promotion.Volumetry(
                source = promo,
                clientPhoto = photo,
                title = subtitle,
                description = descriptionText,
                endPoints = points ?: 0,
                startLevel = levelLabel,
                monthlyEfforts = efforts.map {
                    // Each month name is upper-cased with the device's default locale.
                    val name = monthName(it.month!!).toUpperCase()
                    Promotion.MonthlyEffort(name, it.minUnits!!, parseMonthStatus(it.status!!))
                },
                format = hasKit,
                uploadTicketFormat = requestedKit,
                promoFormat = formatType
            )
        }
        promo.isReferenceWithoutPoints -> promo.run {
            // Only an explicit true selects the per-month variant. Both null and false produce the
            // fixed variant.
            if (monthly == true) {
                // The central and private prices are always null in both referencing variants
                // built here.
                Promotion.MinReferencing.MinReferencingLevels(
                    source = promo,
                    clientPhoto = photo,
                    title = subtitle,
                    description = descriptionText,
                    awardPoints = points,
                    referenceEffortPoints = efforts!![0].run { minPoints!! },
                    referenceEffortUnits = efforts!![0].run { minUnits!! },
                    format = hasKit,
                    centralPrice = null,
                    uploadTicketFormat = requestedKit,
                    privatePrice = null,
                    promoFormat = formatType,
                    effortsList = efforts!!.map {
                        val name = monthName(it.month!!).toUpperCase()
                        Promotion.MonthlyEffort(name, it.minUnits!!, parseMonthStatus(it.status!!))
                    }
                )
            } else {
                Promotion.MinReferencing.MinReferencingFixed(
                    source = promo,
                    clientPhoto = photo,
                    title = subtitle,
                    description = descriptionText,
                    awardPoints = points,
                    referenceEffortPoints = efforts!![0].run { minPoints!! },
                    referenceEffortUnits = efforts!![0].run { minUnits!! },
                    format = hasKit,
                    centralPrice = null,
                    uploadTicketFormat = requestedKit,
                    privatePrice = null,
                    promoFormat = formatType
                )
            }
        }
        // The award points and the active effort points both come from the first effort's
        // maxPoints.
        promo.isReferenceWithPoints -> promo.run {
            Promotion.MinMaxReferencing(
                source = promo,
                clientPhoto = photo,
                title = subtitle,
                description = descriptionText,
                awardPoints = efforts!![0].run { maxPoints!! },
                referenceEffortPoints = efforts!![0].run { minPoints!! },
                activeEffortPoints = efforts!![0].run { maxPoints!! },
                referenceEffortUnits = efforts!![0].run { minUnits!! },
                activeEffortUnits = efforts!![0].run { maxUnits!! },
                format = hasKit,
                uploadTicketFormat = requestedKit,
                promoFormat =  formatType
            )
        }
        promo.isLoyalty -> promo.run {
            // The single effort picked from the list supplies the end units and the month name.
            // The duration comes from the promo itself.
            val effort = efforts!!.last()
            Promotion.Loyalty(
                source = promo,
                clientPhoto = photo,
                title = subtitle,
                description = descriptionText,
                awardPoints = maxPoints,
                referenceEffortUnits = monthDuration!!,
                endUnits = effort.minUnits!!,
                endMonthName = effort.monthName.toUpperCase(),
                format = hasKit,
                uploadTicketFormat = requestedKit,
                promoFormat = formatType
            )
        }
        promo.isRoulette -> promo.run {
            Promotion.WinnerTime(
                source = promo,
                clientPhoto = photo,
                title = subtitle,
                description = descriptionText,
                payPoints = redemptionPoints,
                format = maxParticipations,
                currentParticipations = participations,
                listImage = assets?.listBackground,
                listImageColor = assets?.listColor
            )
        }
        // Raffles and direct gifts both map to Contest. A first gift is required, and a null gift
        // name becomes an empty string.
        promo.isRaffle || promo.isDirectGift -> promo.run {
            Promotion.Contest(
                source = promo,
                clientPhoto = photo,
                title = subtitle,
                description = descriptionText,
                contestImage = gifts!![0].photo,
                giftName = gifts!![0].run { name } ?: "",
                listImage = assets?.listBackground,
                listImageColor = assets?.listColor
            )
        }
        // Microplan is the only type mapped without a title.
        promo.isCpv -> promo.run {
            Promotion.Microplan(
                source = promo,
                clientPhoto = photo,
                description = descriptionText,
                availableContent = hasKit,
                subCampaigns = subCampaigns,
                extraPoints = extraPoints
            )
        }
        else -> throw IllegalArgumentException("Unknown promotion")
    }

}
