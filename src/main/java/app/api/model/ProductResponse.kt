package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Flags and priority are non-nullable, unlike the text fields, so the payload is expected to
 * always carry them.
 */
data class ProductResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("filter") val filter: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("shortText") val shortText: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("claim") val claim: String?,
    @SerializedName("history") val history: String?,
    @SerializedName("launch") val launch: String?,
    @SerializedName("material") val material: String?,
    @SerializedName("strength") val strength: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("new") val isNew: Boolean,
    @SerializedName("visible") val isVisible: Boolean,
    @SerializedName("visibleHomeApp") val isVisibleHomeApp: Boolean,
    @SerializedName("priority") val priority: Int
)
