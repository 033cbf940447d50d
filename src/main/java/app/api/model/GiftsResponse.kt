package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "news" and "redeemed" map onto differently named properties. Both lists and
 * expirationPoints are non-null, unlike the banner.
 */
data class GiftsResponse(
    @SerializedName("news") val availableGiftsCategories: List<GiftCategoryResponse>,
    @SerializedName("redeemed") val redeemedGifts: List<GiftCategoryResponse>,
    @SerializedName("banner") val availableGiftsBannerImageUrl: String?,
    @SerializedName("expirationPoints") val expirationPoints: GiftsExpirationPointsResponse,
)
