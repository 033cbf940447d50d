package app.api.model

import app.model6.GiftCategoryResult
import app.mapper.toUserModel
import com.google.gson.annotations.SerializedName

data class GiftCategoryResponse(
    @SerializedName("category") val category: String,
    @SerializedName("categorySlug") val categorySlug: String,
    @SerializedName("gifts") val gifts: List<GiftResponse>
) {

    /**
     * Maps each gift through its user-model mapper, keeping category name and slug unchanged.
     */
    fun toDomain() =
        GiftCategoryResult.GiftCategory(category, categorySlug, gifts.map { it.toUserModel() })
}
