/*
 * Flattens a ReportState.Data report into the values for one summary: overall volume and its
 * percentage change, referenced unit totals and their difference, and the top reference's details.
 * fromSource reads these from salesVariation, referencesVariation and topReference, and passes the
 * nullable percentages through unchanged.
 */
package app.summary

import app.model4.ReportState
import java.util.Locale

data class OverallSummary(
    val overallLiters: Int,
    val salesDiffPercentage: Int?,
    val referencesTotalPurchases: Int,
    val referencesDiff: Int?,
    val topReferenceName: String,
    val topReferenceType: String,
    val topReferenceImageUrl: String?,
    val topReferenceUnits: Int,
    val topReferencePrevPeriodGrowthPercentage: Int?,
    val topReferencePrevYearGrowthPercentage: Int?,
    val capacity: String,
    val unitMeasurement: String,
) {

    companion object {
        /**
         * subFormat is upper-cased with the device's default locale, so the result can differ
         * between locales. A null capacity becomes an empty string, so capacity is never null.
         */
        fun fromSource(src: ReportState.Data): OverallSummary = OverallSummary(
            overallLiters = src.salesVariation.volumeValue,
            salesDiffPercentage = src.salesVariation.volumePercentage,
            referencesTotalPurchases = src.referencesVariation.unitsValue,
            referencesDiff = src.referencesVariation.unitsDifference,
            topReferenceName = src.topReference.brandName,
            topReferenceType = src.topReference.subFormat.uppercase(Locale.getDefault()),
            topReferenceImageUrl = src.topReference.photoUrl,
            topReferenceUnits = src.topReference.totalUnits,
            topReferencePrevPeriodGrowthPercentage = src.topReference.periodVariation.unitsPercentage,
            topReferencePrevYearGrowthPercentage = src.topReference.annualVariation.unitsPercentage,
            capacity = src.topReference.capacity ?: "",
            unitMeasurement = src.topReference.unitMeasurement,
        )
    }

}
