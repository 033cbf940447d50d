/*
 * Holds the data behind a home screen: a purchases summary plus lists of promotion, news and
 * lead-user content previews. The purchases summary is a sealed type, so callers match either the
 * empty object or a data case. The data case carries quantity variations, reference variations and
 * a top reference for a date range. Nearly every leaf value is nullable.
 */
package app.model4

import java.util.Date

data class Homepage(val myPurchases: MyPurchases,
                    val promotions: List<ContentPreview>,
                    val news: List<ContentPreview>,
                    val leadUsersContents: List<LeadUserContent>): DomainModel() {

    /**
     * Sealed, so a when over it is exhaustive with just EmptyPurchases and PurchasesData.
     */
    sealed class MyPurchases{
        object EmptyPurchases: MyPurchases()
        data class PurchasesData(
                val quantitiesVariation:  QuantitiesVariation,
                val referencesVariation: ReferencesVariation,
                val topReference: TopReference,
                val initDate: Date,
                val endDate: Date
        ): MyPurchases() {
            data class QuantitiesVariation(
                    val unitsPercentage: Int?,
                    val unitsValue: Int?,
                    val volumePercentage: Int?,
                    val volumeValue: Int?)

            data class ReferencesVariation(
                    val unitsDifference: Int?,
                    val unitsPercentage: Int?,
                    val unitsValue: Int?)

            /**
             * Reuses QuantitiesVariation for both annual and period figures, and either may be
             * null.
             */
            data class TopReference(
                    val annualVariation: QuantitiesVariation?,
                    val periodVariation: QuantitiesVariation?,
                    val brand: String?,
                    val code: String?,
                    val photo: String?,
                    val subFormat: String?,
                    val units: Int?,
                    val volume: Int?)
        }
    }

    data class ContentPreview(
            val deeplink: String?,
            val photoUrl: String?,
            val title: String?,
            val subtitle: String?
    )

    data class LeadUserContent(
            val deeplink: String?,
            val photoUrl: String?,
            val title: String?,
            val subtitle: String?,
            val buttonText: String?
    )
}
