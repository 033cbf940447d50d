/*
 * Models report state as either Empty or Data, so consumers can branch over both cases
 * exhaustively with when.
 */
package app.model4

sealed class ReportState {

    object Empty : ReportState()

    data class Data(
        val salesVariation: Variation,
        val referencesVariation: ReferencesVariation,
        val topReference: TopReference
    ) : ReportState() {

        /**
         * The percentage fields are nullable, while the value fields always hold an Int.
         */
        data class Variation(
            val unitsPercentage: Int?, val unitsValue: Int,
            val volumePercentage: Int?, val volumeValue: Int
        )

        data class ReferencesVariation(
            val unitsPercentage: Int?,
            val unitsValue: Int,
            val unitsDifference: Int?
        )

        /**
         * Reuses Variation for both the annual and the period figures of the top reference.
         */
        data class TopReference(
            val annualVariation: ReportState.Data.Variation, val periodVariation: ReportState.Data.Variation,
            val brandName: String, val subFormat: String, val photoUrl: String?,
            val totalUnits: Int, val capacity: String?, val unitMeasurement: String
        )

    }

}
