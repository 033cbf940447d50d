package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to empty strings yet stay nullable.
 */
data class QualifioResponse(
    @SerializedName("text") val text: String? = "",
    @SerializedName("link") val link: String? = ""
)
