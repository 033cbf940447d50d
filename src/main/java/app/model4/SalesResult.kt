/*
 * Gives the sales answer two shapes, Empty when there is no content and Data with the top
 * references and per-trademark shares, so callers branch with a when over the sealed type.
 */
package app.model4

/**
 * Purchases by trademark of a local for a period: nothing (the server answered with no content)
 * or the top references and the share of each trademark.
 */
sealed class SalesResult {

    /**
     * This is a single shared instance, so it can be matched with is or compared by identity.
     */
    object Empty : SalesResult()

    data class Data(
        val topReferences: List<TopReference>,
        val purchasesByTrademark: List<PurchaseByTrademark>
    ) : SalesResult() {

        /**
         * One reference with its growth against the year and against the period; photo and
         * capacity may be absent.
         */
        data class TopReference(
            val annualVariation: Variation,
            val periodVariation: Variation,
            val brand: String,
            val subFormat: String,
            val photo: String?,
            val units: Int,
            val capacity: String?,
            val unitMeasurement: String
        )

        /**
         * Growth against an earlier period; the percentages are null when there is nothing to
         * compare with.
         */
        data class Variation(
            val unitsPercentaje: Int?,
            val unitsValue: Int,
            val volumePercentaje: Int?,
            val volumeValue: Int
        )

        data class PurchaseByTrademark(
            val brand: String,
            val percentage: Float
        )
    }
}
