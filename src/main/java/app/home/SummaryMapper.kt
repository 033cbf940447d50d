/*
 * Turns one purchases data block into exactly three summaries in a fixed order: sales, top
 * reference, references. All three get the same period, formatted from the source start and end
 * dates. Missing text fields become empty strings, while missing numbers stay null so the rows can
 * show them as absent.
 */
package app.home

import app.common.formatShortMonthYear
import app.model4.Homepage
import java.util.Locale

object SummaryMapper {
    fun map(src: Homepage.MyPurchases.PurchasesData): List<Summary> {
        val result: MutableList<Summary> = mutableListOf()

        result += Summary.SalesSummary(
            startDate = src.initDate.formatShortMonthYear(),
            endDate = src.endDate.formatShortMonthYear(),
            consumedLiters = src.quantitiesVariation.volumeValue,
            previousYearDifferencePercentage = src.quantitiesVariation.volumePercentage
        )

        // Brand, sub-format and photo default to empty strings when null.
        result += Summary.TopReferenceSummary(
            startDate = src.initDate.formatShortMonthYear(),
            endDate = src.endDate.formatShortMonthYear(),
            name = src.topReference.brand ?: "",
            category = src.topReference.subFormat?.uppercase(Locale.getDefault()) ?: "",
            photoUrl = src.topReference.photo ?: "",
            consumedUnits = src.topReference.units,
            previousYearDifferencePercentage = src.topReference.annualVariation?.unitsPercentage
        )

        result += Summary.ReferencesSummary(
            startDate = src.initDate.formatShortMonthYear(),
            endDate = src.endDate.formatShortMonthYear(),
            purchasedReferences = src.referencesVariation.unitsValue,
            previousYearDifference = src.referencesVariation.unitsDifference
        )
        // The list order is sales, then top reference, then references.
        return result
    }
}
