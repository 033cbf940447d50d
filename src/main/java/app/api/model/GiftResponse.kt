/*
 * Describes one gift as Gson reads it from JSON. It carries catalogue data such as points,
 * category, visibility and discount, and, once the gift is redeemed, order, status and delivery
 * tracking fields.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each property is bound by its SerializedName key, so a Kotlin name can change but the key must
 * keep matching the JSON; showButtonHelp reads the key showButtomHelp as spelled. Gson fills
 * non-null types without Kotlin's null checks, so a missing key can still leave one null.
 */
data class GiftResponse(
    @c_2("id") val id: String,
    @c_2("slug") val slug: String,
    @c_2("photo") val photo: String,
    @c_2("name") val name: String,
    @c_2("brand") val brand: String?,
    @c_2("category") val category: String,
    @c_2("categorySlug") val categorySlug: String,
    @c_2("type") val type: String?,
    @c_2("productType") val productType: String?,
    @c_2("date") val date: String,
    @c_2("points") val points: Int,
    @c_2("visible") val visible: Boolean,
    @c_2("visibleHomeApp") val visibleHomeApp: Boolean,
    @c_2("new") val new: Boolean,
    @c_2("text") val text: String?,
    @c_2("idProduct") val idProduct: String?,
    @c_2("reference") val reference: String?,
    @c_2("price") val price: String?,
    @c_2("comment") val comment: String?,
    @c_2("digital") val digital: Boolean?,
    @c_2("orderDate") val orderDate: String?,
    @c_2("status") val status: Int,
    @c_2("trackingCode") val trackingCode: String?,
    @c_2("trackingUrl") val trackingUrl: String?,
    @c_2("statusDate") val statusDate: String?,
    @c_2("redeemed") val redeemed: Boolean,
    @c_2("orderId") val orderId: String?,
    @c_2("orderNum") val orderNum: String,
    @c_2("hint") val hint: String?,
    @c_2("discount") val discount: Int?,
    @c_2("oldPoints") val oldPoints: Int?,
    @c_2("hasDiscount") val hasDiscount: Boolean,
    @c_2("deliveryTerm") val deliveryTerm: String?,
    @c_2("deliveryTermOutsidePeninsula") val deliveryTermOutsidePeninsula: String?,
    @c_2("showButtomHelp") val showButtonHelp: Boolean,
    @c_2("downloadUrl") val downloadUrl: String?,
    @c_2("priority") val priority: Int,
)
