package app.api.model

import app.model4.ReportState
import com.google.gson.annotations.SerializedName as JsonName

data class TotalPurchasesSummary(
    @JsonName("quantitiesVariation") val quantitiesVariation: Variation,
    @JsonName("referencesVariation") val referencesVariation: ReferencesVariation,
    @JsonName("topReference") val topReference: TopReference,
) {
    /**
     * Holds one set of unit and volume figures; the percentages are nullable and stay null in the
     * domain object, while the values are plain ints.
     */
    data class Variation(
        @JsonName("unitsPercentaje") val unitsPercentaje: Int?,
        @JsonName("unitsValue") val unitsValue: Int,
        @JsonName("volumePercentaje") val volumePercentaje: Int?,
        @JsonName("volumeValue") val volumeValue: Int,
    ) {
        fun toDomain(): ReportState.Data.Variation {
            return ReportState.Data.Variation(
                unitsPercentage = unitsPercentaje,
                unitsValue = unitsValue,
                volumePercentage = volumePercentaje,
                volumeValue = volumeValue,
            )
        }
    }

    data class ReferencesVariation(
        @JsonName("unitsPercentaje") val unitsPercentaje: Int?,
        @JsonName("unitsValue") val unitsValue: Int,
        @JsonName("unitsDifference") val unitsDifference: Int?,
    ) {
        fun toDomain(): ReportState.Data.ReferencesVariation {
            return ReportState.Data.ReferencesVariation(
                unitsPercentage = unitsPercentaje,
                unitsValue = unitsValue,
                unitsDifference = unitsDifference,
            )
        }
    }

    /**
     * Describes the leading reference with an annual and a period comparison, both of type
     * Variation.
     */
    data class TopReference(
        @JsonName("annualVariation") val annualVariation: Variation,
        @JsonName("periodVariation") val periodVariation: Variation,
        @JsonName("brand") val brand: String,
        @JsonName("subFormat") val subFormat: String,
        @JsonName("code") val code: String,
        @JsonName("format") val format: Int,
        @JsonName("photo") val photo: String?,
        @JsonName("units") val units: Int,
        @JsonName("capacity") val capacity: String?,
        @JsonName("unitMeasurement") val unitMeasurement: String,
    ) {
        fun toDomain(): ReportState.Data.TopReference {
            // brand and subFormat are passed by position, so they rely on being the third and
            // fourth parameters of ReportState.Data.TopReference; photo becomes photoUrl and units
            // becomes totalUnits.
            return ReportState.Data.TopReference(
                annualVariation = annualVariation.toDomain(),
                periodVariation = periodVariation.toDomain(),
                brand,
                subFormat,
                photoUrl = photo,
                totalUnits = units,
                capacity = capacity,
                unitMeasurement = unitMeasurement,
            )
        }
    }

    fun toDomain(): ReportState.Data {
        // The quantities variation appears in the domain as salesVariation.
        return ReportState.Data(
            salesVariation = quantitiesVariation.toDomain(),
            referencesVariation = referencesVariation.toDomain(),
            topReference = topReference.toDomain(),
        )
    }
}
