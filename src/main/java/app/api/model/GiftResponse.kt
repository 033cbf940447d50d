package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only the fields typed without "?" are required. The JSON key "showButtomHelp" is mapped onto the
 * property showButtonHelp, so renaming the property keeps the wire key. The annotation string must
 * stay exactly as the payload spells it. Price arrives as a String, unlike the Int points.
 * Discount and oldPoints are nullable even when hasDiscount is a non-null Boolean, so callers
 * cannot rely on them being set together.
 */
data class GiftResponse(
    @SerializedName("id") val id: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("photo") val photo: String,
    @SerializedName("name") val name: String,
    @SerializedName("brand") val brand: String?,
    @SerializedName("category") val category: String,
    @SerializedName("categorySlug") val categorySlug: String,
    @SerializedName("type") val type: String?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("date") val date: String,
    @SerializedName("points") val points: Int,
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("visibleHomeApp") val visibleHomeApp: Boolean,
    @SerializedName("new") val new: Boolean,
    @SerializedName("text") val text: String?,
    @SerializedName("idProduct") val idProduct: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("digital") val digital: Boolean?,
    @SerializedName("orderDate") val orderDate: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("trackingCode") val trackingCode: String?,
    @SerializedName("trackingUrl") val trackingUrl: String?,
    @SerializedName("statusDate") val statusDate: String?,
    @SerializedName("redeemed") val redeemed: Boolean,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("orderNum") val orderNum: String,
    @SerializedName("hint") val hint: String?,
    @SerializedName("discount") val discount: Int?,
    @SerializedName("oldPoints") val oldPoints: Int?,
    @SerializedName("hasDiscount") val hasDiscount: Boolean,
    @SerializedName("deliveryTerm") val deliveryTerm: String?,
    @SerializedName("deliveryTermOutsidePeninsula") val deliveryTermOutsidePeninsula: String?,
    @SerializedName("showButtomHelp") val showButtonHelp: Boolean,
    @SerializedName("downloadUrl") val downloadUrl: String?,
    @SerializedName("priority") val priority: Int,
)
