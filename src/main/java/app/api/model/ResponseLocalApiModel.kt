package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Premises list plus related tax-id strings, either may be missing.
 */
data class ResponseLocalApiModel(
    @SerializedName("premises") val premises: List<LocalApiModel>?,
    @SerializedName("nifs") val nifs: List<String>?
)
