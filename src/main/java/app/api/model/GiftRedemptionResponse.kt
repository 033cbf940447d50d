package app.api.model

import app.model6.GiftRedemption
import com.google.gson.annotations.SerializedName

/**
 * A response always maps to a successful redemption, even when url is null.
 */
data class GiftRedemptionResponse(@SerializedName("url") val url: String?) {

    fun toDomain() = GiftRedemption(true, url)
}
