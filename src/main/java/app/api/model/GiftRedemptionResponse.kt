package app.api.model

import app.domain.GiftRedemption
import tf.c_2

/**
 * A response always maps to a successful redemption, even when url is null.
 */
data class GiftRedemptionResponse(@c_2("url") val url: String?) {

    fun toDomain() = GiftRedemption(true, url)
}
