package app.api.model

import app.common.monthToDate
import app.model4.Homepage
import com.google.gson.annotations.SerializedName as JsonName

data class HomepageResponse(
    @JsonName("purchases") val purchases: Purchases?,
    @JsonName("promotions") val promotions: List<ContentPreview>?,
    @JsonName("articles") val articles: List<ContentPreview>?,
    @JsonName("newUsers") val newUsers: List<NewUsersContent>?
) {

    /**
     * For example, a body holding only promotions yields EmptyPurchases, the mapped promotions,
     * and empty news and leadUsersContents. Articles feed news, and newUsers feed
     * leadUsersContents.
     */
    fun toDomain() = Homepage(
        myPurchases = purchases?.toDomain() ?: Homepage.MyPurchases.EmptyPurchases,
        promotions = promotions?.map { product -> product.toDomain() } ?: emptyList(),
        news = articles?.map { purchases -> purchases.toDomain() } ?: emptyList(),
        leadUsersContents = newUsers?.map { content -> content.toDomain() } ?: emptyList()
    )

    /**
     * Reached only when purchases is present, and its five fields have no nullable types, unlike
     * the counts inside the variation classes.
     */
    data class Purchases(
        @JsonName("quantitiesVariation") val quantitiesVariation: Variation,
        @JsonName("referencesVariation") val referencesVariation: ReferencesVariation,
        @JsonName("topReference") val topReference: TopReference,
        @JsonName("initMonth") val initMonth: String,
        @JsonName("endMonth") val endMonth: String
    ) {

        // Both months go through monthToDate. The outcome for a malformed month
        // string depends on that parser and is not handled here.
        fun toDomain() = Homepage.MyPurchases.PurchasesData(
            quantitiesVariation = quantitiesVariation.toDomain(),
            referencesVariation = referencesVariation.toDomain(),
            topReference = topReference.toDomain(),
            initDate = monthToDate(initMonth),
            endDate = monthToDate(endMonth)
        )

        data class Variation(
            @JsonName("unitsPercentaje") val unitsPercentaje: Int?,
            @JsonName("unitsValue") val unitsValue: Int?,
            @JsonName("volumePercentaje") val volumePercentaje: Int?,
            @JsonName("volumeValue") val volumeValue: Int?
        ) {
            fun toDomain() = Homepage.MyPurchases.PurchasesData.QuantitiesVariation(
                unitsPercentage = unitsPercentaje,
                unitsValue = unitsValue,
                volumePercentage = volumePercentaje,
                volumeValue = volumeValue
            )
        }

        // Same shape as Variation plus unitsDifference and without the volume fields, all copied
        // one to one.
        data class ReferencesVariation(
            @JsonName("unitsDifference") val unitsDifference: Int?,
            @JsonName("unitsPercentaje") val unitsPercentaje: Int?,
            @JsonName("unitsValue") val unitsValue: Int?
        ) {
            fun toDomain() = Homepage.MyPurchases.PurchasesData.ReferencesVariation(
                unitsDifference = unitsDifference,
                unitsPercentage = unitsPercentaje,
                unitsValue = unitsValue
            )
        }

        data class TopReference(
            @JsonName("annualVariation") val annualVariation: Variation,
            @JsonName("periodVariation") val periodVariation: Variation,
            @JsonName("brand") val brand: String,
            @JsonName("code") val code: String,
            @JsonName("photo") val photo: String,
            @JsonName("subFormat") val subFormat: String,
            @JsonName("units") val units: Int?,
            @JsonName("volume") val volume: Int?
        ) {
            fun toDomain() = Homepage.MyPurchases.PurchasesData.TopReference(
                annualVariation = annualVariation.toDomain(),
                periodVariation = periodVariation.toDomain(),
                brand = brand,
                code = code,
                photo = photo,
                subFormat = subFormat,
                units = units,
                volume = volume
            )
        }
    }

    /**
     * Shared by promotions and articles, so both lists map to Homepage.ContentPreview.
     */
    data class ContentPreview(
        @JsonName("deeplink") val deeplink: String,
        @JsonName("photo") val photo: String,
        @JsonName("title") val title: String,
        @JsonName("subtitle") val subtitle: String
    ) {

        fun toDomain() = Homepage.ContentPreview(
            deeplink = deeplink,
            photoUrl = photo,
            title = title,
            subtitle = subtitle
        )
    }

    /**
     * Like ContentPreview plus buttonText, mapped to LeadUserContent with photo becoming photoUrl.
     */
    data class NewUsersContent(
        @JsonName("deeplink") val deeplink: String,
        @JsonName("photo") val photo: String,
        @JsonName("title") val title: String,
        @JsonName("subtitle") val subtitle: String,
        @JsonName("buttonText") val buttonText: String
    ) {

        fun toDomain() = Homepage.LeadUserContent(
            deeplink = deeplink,
            photoUrl = photo,
            title = title,
            subtitle = subtitle,
            buttonText = buttonText
        )
    }
}
