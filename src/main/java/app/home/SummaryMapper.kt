package app.home

import app.common.formatShortMonthYear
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
            startDate = src.initDate.formatShortMonthYear(),
            endDate = src.endDate.formatShortMonthYear(),
            consumedLiters = src.quantitiesVariation.volumeValue,
            previousYearDifferencePercentage = src.quantitiesVariation.volumePercentage
        )

        result += Summary.TopReferenceSummary(
            startDate = src.initDate.formatShortMonthYear(),
            endDate = src.endDate.formatShortMonthYear(),
            name = src.topReference.name ?: "",
            category = src.topReference.category?.uppercase(Locale.getDefault()) ?: "",
            photoUrl = src.topReference.photoUrl ?: "",
            consumedUnits = src.topReference.consumedUnits,
            previousYearDifferencePercentage = src.topReference.quantitiesVariation?.unitsPercentage
        )

        result += Summary.ReferencesSummary(
            startDate = src.initDate.formatShortMonthYear(),
            endDate = src.endDate.formatShortMonthYear(),
            purchasedReferences = src.referencesVariation.purchasedReferences,
            previousYearDifference = src.referencesVariation.previousYearDifference
        )
        return result
    }
}
