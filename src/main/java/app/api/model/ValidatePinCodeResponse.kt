package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Points is non-null and defaults to 0, so a missing value reads as zero.
 */
data class ValidatePinCodeResponse(
    @SerializedName("promotion")
    var promotion: PromoResponse? = null,

    @SerializedName("points")
    var points: Int = 0,

    @SerializedName("url")
    var url: String? = null
)
