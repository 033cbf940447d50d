package app.model6

import app.model4.DomainModel
import app.model4.PromoModel

/**
 * Outcome of validating a pincode: the promotion it opens, the points it gives and the address
 * shown when it can't be used.
 */
data class LinkInfo(
    val promotion: PromoModel?,
    val points: Int,
    val url: String?
) : DomainModel()
