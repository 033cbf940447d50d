package app.api.model

import app.model4.PurchaseSummary
import com.google.gson.annotations.SerializedName as JsonName

data class MonthlyPurchasesSummary(
    @JsonName("currentYear")
    private val currentYear: Int,
    @JsonName("variationYear")
    private val variationYear: Int,
    @JsonName("topMonth")
    private val topMonth: MonthData,
    @JsonName("purchases")
    private val purchases: List<MonthData>
) {

    /**
     * Purchases are mapped in list order, so the domain list keeps the JSON array's order, and an
     * empty array yields an empty list.
     */
    fun toDomain(): PurchaseSummary.Data =
        PurchaseSummary.Data(
            currentYear = currentYear,
            variationYear = variationYear,
            topGrowthMonth = topMonth.toDomain(),
            yearPuchasesData = purchases.map { it.toDomain() }

        )

    data class MonthData(
        @JsonName("month")
        private val month: Int,
        @JsonName("currentVolume")
        private val currentVolume: Int,
        @JsonName("currentUnits")
        private val currentUnits: Int,
        @JsonName("previousVolume")
        private val previousVolume: Int,
        @JsonName("previousUnits")
        private val previousUnits: Int,
        @JsonName("variationUnits")
        private val variationUnits: Int?,
        @JsonName("variationVolume")
        private val variationVolume: Int?
    ) {

        // Every field is copied one to one; the two variation fields stay nullable, so an absent
        // or null JSON value passes through as null.
        fun toDomain(): PurchaseSummary.Data.MonthData =
            PurchaseSummary.Data.MonthData(
                month = month,
                currentVolume = currentVolume,
                currentUnits = currentUnits,
                previousVolume = previousVolume,
                previousUnits = previousUnits,
                variationUnits = variationUnits,
                variationVolume = variationVolume
            )

    }

}
