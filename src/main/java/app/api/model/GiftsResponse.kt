/*
 * Top-level gifts payload, holding available and redeemed gift categories, a banner image and
 * points expiration data.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key news feeds availableGiftsCategories.
 */
data class GiftsResponse(
    @c_2("news") val availableGiftsCategories: List<GiftCategoryResponse>,
    @c_2("redeemed") val redeemedGifts: List<GiftCategoryResponse>,
    @c_2("banner") val availableGiftsBannerImageUrl: String?,
    @c_2("expirationPoints") val expirationPoints: GiftsExpirationPointsResponse,
)
