package app.home

import app.common.DateFormatter
import app.model4.Homepage
import java.util.Locale

object SummaryMapper {
    /**
     * Always returns exactly three entries, in the order sales, top reference, references, all
     * with the same formatted period.
     */
    fun map(src: Homepage.MyPurchases.PurchasesData): List<Summary> {
        val result: MutableList<Summary> = mutableListOf()

        result += Summary.SalesSummary(
            startDate = DateFormatter.formatShortMonthYear(src.initDate),
            endDate = DateFormatter.formatShortMonthYear(src.endDate),
            consumedLiters = src.quantitiesVariation.volumeValue,
            previousYearDifferencePercentage = src.quantitiesVariation.volumePercentage
        )

        result += Summary.TopReferenceSummary(
            startDate = DateFormatter.formatShortMonthYear(src.initDate),
            endDate = DateFormatter.formatShortMonthYear(src.endDate),
            name = src.topReference.name ?: "",
            category = src.topReference.category?.uppercase(Locale.getDefault()) ?: "",
            photoUrl = src.topReference.photoUrl ?: "",
            consumedUnits = src.topReference.consumedUnits,
            previousYearDifferencePercentage = src.topReference.quantitiesVariation?.unitsPercentage
        )

        result += Summary.ReferencesSummary(
            startDate = DateFormatter.formatShortMonthYear(src.initDate),
            endDate = DateFormatter.formatShortMonthYear(src.endDate),
            purchasedReferences = src.referencesVariation.purchasedReferences,
            previousYearDifference = src.referencesVariation.previousYearDifference
        )
        return result
    }
}
