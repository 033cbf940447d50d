package app.api.model

import app.model6.GiftRedemption
import com.google.gson.annotations.SerializedName as c_2

/**
 * A response always maps to a successful redemption, even when url is null.
 */
data class GiftRedemptionResponse(@c_2("url") val url: String?) {

    fun toDomain() = GiftRedemption(true, url)
}
