/*
 * Gson model of a product record: identity, brand, photo and descriptive texts as nullable
 * strings, plus flags for new and visibility and an integer priority.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class ProductResponse(
    @c_2("id") val id: String?,
    @c_2("brand") val brand: String?,
    @c_2("filter") val filter: String?,
    @c_2("name") val name: String?,
    @c_2("photo") val photo: String?,
    @c_2("shortText") val shortText: String?,
    @c_2("slug") val slug: String?,
    @c_2("claim") val claim: String?,
    @c_2("history") val history: String?,
    @c_2("launch") val launch: String?,
    @c_2("material") val material: String?,
    @c_2("strength") val strength: String?,
    @c_2("text") val text: String?,
    @c_2("type") val type: String?,
    @c_2("new") val isNew: Boolean,
    @c_2("visible") val isVisible: Boolean,
    @c_2("visibleHomeApp") val isVisibleHomeApp: Boolean,
    @c_2("priority") val priority: Int
)
