package app.api.model

import app.model4.SalesResult
import com.google.gson.annotations.SerializedName

data class ByTrademarkPurchasesSummary(
    @SerializedName("topReference")
    val topReference: List<TopReference>,
    @SerializedName("brandPercentages")
    val brandPercentages: List<BrandPercentage>
) {

    /**
     * Both lists keep their response order; an empty list maps to an empty domain list.
     */
    fun toDomain(): SalesResult.Data {
        val topReferences = topReference.map { it.toDomain() }
        val purchasesByTrademark = brandPercentages.map { it.toDomain() }

        return SalesResult.Data(
            topReferences = topReferences,
            purchasesByTrademark = purchasesByTrademark
        )
    }

    data class TopReference(
        @SerializedName("annualVariation") val annualVariation: Variation,
        @SerializedName("periodVariation") val periodVariation: Variation,
        @SerializedName("brand") val brand: String,
        @SerializedName("code") val code: String,
        @SerializedName("format") val format: Int,
        @SerializedName("photo") val photo: String?,
        @SerializedName("subFormat") val subFormat: String,
        @SerializedName("units") val units: Int,
        @SerializedName("volume") val volume: Int,
        @SerializedName("capacity") val capacity: String?,
        @SerializedName("unitMeasurement") val unitMeasurement: String
    ) {
        /**
         * Code, format, volume and subFormat-adjacent fields are read from the response but
         * dropped here; the domain reference keeps only brand, subFormat, photo, units, capacity
         * and unit measurement.
         */
        fun toDomain(): SalesResult.Data.TopReference = SalesResult.Data.TopReference(
            annualVariation = annualVariation.toDomain(),
            periodVariation = periodVariation.toDomain(),
            brand = brand,
            subFormat = subFormat,
            photo = photo,
            units = units,
            capacity = capacity,
            unitMeasurement = unitMeasurement
        )
    }

    data class Variation(
        @SerializedName("unitsPercentaje") val unitsPercentaje: Int?,
        @SerializedName("unitsValue") val unitsValue: Int,
        @SerializedName("volumePercentaje") val volumePercentaje: Int?,
        @SerializedName("volumeValue") val volumeValue: Int
    ) {
        /**
         * Percentages stay nullable while the absolute values are required, so a missing
         * percentage maps to null rather than zero.
         */
        fun toDomain() = SalesResult.Data.Variation(
            unitsPercentaje = unitsPercentaje,
            unitsValue = unitsValue,
            volumePercentaje = volumePercentaje,
            volumeValue = volumeValue
        )
    }

    data class BrandPercentage(
        @SerializedName("name") val name: String,
        @SerializedName("liters") val liters: Int,
        @SerializedName("percentage") val percentage: Float
    ) {
        /**
         * Liters is discarded; only the brand name and its percentage reach the domain model.
         */
        fun toDomain() = SalesResult.Data.PurchaseByTrademark(
            brand = name,
            percentage = percentage
        )
    }
}
