package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to empty strings, so callers must check for blank as well as null.
 */
data class PdfApiModel(
    @SerializedName("name") val name: String? = "",
    @SerializedName("pdf") val pdf: String? = ""
)
