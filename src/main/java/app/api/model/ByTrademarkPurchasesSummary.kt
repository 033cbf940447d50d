package app.api.model

import app.model4.SalesResult
import com.google.gson.annotations.SerializedName as c_2

data class ByTrademarkPurchasesSummary(
    @c_2("topReference")
    val topReference: List<TopReference>,
    @c_2("brandPercentages")
    val brandPercentages: List<BrandPercentage>
) {

    /**
     * Each list is mapped element by element and keeps its order; an empty list gives an empty
     * domain list.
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
        @c_2("annualVariation") val annualVariation: Variation,
        @c_2("periodVariation") val periodVariation: Variation,
        @c_2("brand") val brand: String,
        @c_2("code") val code: String,
        @c_2("format") val format: Int,
        @c_2("photo") val photo: String?,
        @c_2("subFormat") val subFormat: String,
        @c_2("units") val units: Int,
        @c_2("volume") val volume: Int,
        @c_2("capacity") val capacity: String?,
        @c_2("unitMeasurement") val unitMeasurement: String
    ) {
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
        @c_2("unitsPercentaje") val unitsPercentaje: Int?,
        @c_2("unitsValue") val unitsValue: Int,
        @c_2("volumePercentaje") val volumePercentaje: Int?,
        @c_2("volumeValue") val volumeValue: Int
    ) {
        /**
         * Copies all four fields unchanged, so a null percentage stays null in the domain object.
         */
        fun toDomain() = SalesResult.Data.Variation(
            unitsPercentaje = unitsPercentaje,
            unitsValue = unitsValue,
            volumePercentaje = volumePercentaje,
            volumeValue = volumeValue
        )
    }

    data class BrandPercentage(
        @c_2("name") val name: String,
        @c_2("liters") val liters: Int,
        @c_2("percentage") val percentage: Float
    ) {
        /**
         * The JSON name becomes brand, and liters is not carried into the domain object.
         */
        fun toDomain() = SalesResult.Data.PurchaseByTrademark(
            brand = name,
            percentage = percentage
        )
    }
}
