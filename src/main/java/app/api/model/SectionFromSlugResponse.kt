package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Type is an integer code from the server, kept unmapped here.
 */
data class SectionFromSlugResponse(
    @SerializedName("section") val section: String,
    @SerializedName("type") val type: Int,
)
