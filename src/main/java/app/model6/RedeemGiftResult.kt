/*
 * Result of redeeming a gift, with an optional download URL.
 */
package app.model6

import app.model4.DomainModel

data class RedeemGiftResult(
        val success: Boolean,
        val downloadUrl: String? = null)
    : DomainModel()
