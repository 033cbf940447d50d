package app.model6

import app.model4.DomainModel

/**
 * Outcome of redeeming a gift. error carries the text the server sent back with the redemption
 * (for a digital gift, its download link), or null when there is none.
 */
data class GiftRedemption(
    val isSuccess: Boolean,
    val error: String? = null
) : DomainModel()
