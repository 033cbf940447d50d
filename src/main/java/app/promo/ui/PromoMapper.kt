/*
 * Converts one PromoModel into the matching Promotion subtype, choosing by the model's type flags
 * and copying its fields into that subtype. Required data is enforced with non-null assertions and
 * first-element lookups, so a model missing efforts, gifts or month data throws instead of
 * producing a partial promotion; PromoListMapper catches these failures and skips the model. Each
 * branch with monthly efforts converts them the same way: the month number becomes an upper-case
 * name in the default locale, paired with units and a parsed period status.
 */
package app.promo.ui

import java.util.Locale
import app.common.monthName
import app.model4.PromoModel

internal class PromoMapper {

    /**
     * Status codes 0, 1 and 2 map to past, current and future; any other value, such as 3, throws
     * and fails the whole promotion.
     */
    private fun parseMonthStatus(status: Int): Promotion.PeriodStatus = when(status) {
        0 -> Promotion.PeriodStatus.PAST
        1 -> Promotion.PeriodStatus.CURRENT
        2 -> Promotion.PeriodStatus.FUTURE
        else -> throw IllegalArgumentException("Wrong volumetry month status $status")
    }

    /**
     * Branches are tested top to bottom, so a model with several flags set takes the first match
     * (volumetry wins over loyalty), and a model with none set throws IllegalArgumentException.
     */
    fun map(promo: PromoModel): Promotion = when {
        promo.isVolumetry -> promo.run {
            // Throws when efforts is null, and an empty list fails at efforts[0], so a volumetry
            // promotion needs at least one effort.
            val efforts = efforts!!
            val levelLabel = efforts[0].run {
                minUnits!!
            }
            // The maximum comes from the first effort's minUnits, while a missing points value
            // becomes a minimum of 0.
            Promotion.Volumetry(
                promo = promo,
                name = photo,
                description = subtitle,
                unit = descriptionText,
                minimum = points ?: 0,
                maximum = levelLabel,
                efforts = efforts.map {
                    val name = monthName(it.month!!).uppercase(Locale.getDefault())
                    Promotion.MonthlyEffort(name, it.minUnits!!, parseMonthStatus(it.status!!))
                },
                inclusive = hasKit,
                rounded = requestedKit,
                prize = formatType
            )
        }
        promo.isReferenceWithoutPoints -> promo.run {
            // Only an explicit true selects the levels variant; false or null gives the fixed
            // variant.
            if (monthly == true) {
                Promotion.MinReferencing.MinReferencingLevels(
                    promo = promo,
                    name = photo,
                    description = subtitle,
                    unit = descriptionText,
                    minimum = points,
                    maximum = efforts!![0].run { minPoints!! },
                    threshold = efforts!![0].run { minUnits!! },
                    inclusive = hasKit,
                    rounded = null,
                    strict = requestedKit,
                    capped = null,
                    prize = formatType,
                    levels = efforts!!.map {
                        val name = monthName(it.month!!).uppercase(Locale.getDefault())
                        Promotion.MonthlyEffort(name, it.minUnits!!, parseMonthStatus(it.status!!))
                    }
                )
            } else {
                Promotion.MinReferencing.MinReferencingFixed(
                    promo = promo,
                    name = photo,
                    description = subtitle,
                    unit = descriptionText,
                    minimum = points,
                    maximum = efforts!![0].run { minPoints!! },
                    threshold = efforts!![0].run { minUnits!! },
                    inclusive = hasKit,
                    rounded = null,
                    strict = requestedKit,
                    capped = null,
                    prize = formatType
                )
            }
        }
        // Every number here is read from the first effort, so later efforts are ignored.
        promo.isReferenceWithPoints -> promo.run {
            Promotion.MinMaxReferencing(
                promo = promo,
                name = photo,
                description = subtitle,
                unit = descriptionText,
                minimum = efforts!![0].run { maxPoints!! },
                maximum = efforts!![0].run { minPoints!! },
                threshold = efforts!![0].run { maxPoints!! },
                limit = efforts!![0].run { minUnits!! },
                floor = efforts!![0].run { maxUnits!! },
                inclusive = hasKit,
                rounded = requestedKit,
                prize =  formatType
            )
        }
        promo.isLoyalty -> promo.run {
            // Loyalty uses the last effort rather than the first; an empty list throws
            // NoSuchElementException.
            val effort = efforts!!.last()
            Promotion.Loyalty(
                promo = promo,
                name = photo,
                description = subtitle,
                unit = descriptionText,
                points = maxPoints,
                multiplier = monthDuration!!,
                bonus = effort.minUnits!!,
                currency = effort.monthName.uppercase(Locale.getDefault()),
                inclusive = hasKit,
                rounded = requestedKit,
                prize = formatType
            )
        }
        // This branch has no non-null assertions, so missing fields pass through as nulls.
        promo.isRoulette -> promo.run {
            Promotion.WinnerTime(
                promo = promo,
                name = photo,
                description = subtitle,
                unit = descriptionText,
                minimum = redemptionPoints,
                maximum = maxParticipations,
                duration = participations,
                startDate = assets?.listBackground,
                endDate = assets?.listColor
            )
        }
        // Raffles and direct gifts both become a Contest built from the first gift. A null gift
        // name falls back to an empty string, while a null or empty gifts list throws.
        promo.isRaffle || promo.isDirectGift -> promo.run {
            Promotion.Contest(
                promo = promo,
                maximum = photo,
                description = subtitle,
                threshold = descriptionText,
                startDate = gifts!![0].photo,
                endDate = gifts!![0].run { name } ?: "",
                prize = assets?.listBackground,
                name = assets?.listColor
            )
        }
        promo.isCpv -> promo.run {
            Promotion.Microplan(
                promo = promo,
                name = photo,
                description = descriptionText,
                enabled = hasKit,
                promos = subCampaigns,
                count = extraPoints
            )
        }
        else -> throw IllegalArgumentException("Unknown promotion")
    }

}
