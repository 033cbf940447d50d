package app.model4

import java.io.Serializable

/**
 * The data a promotion's pincode is sent with: the promotion and local, the accepted legal
 * bases, the extra form fields and the contact data the user gave.
 */
data class PromoWithPincode(
    var promotionId: String = "",
    var premiseId: String = "",
    var documentId: String? = null,
    var legalBasesAccepted: Boolean = false,
    var otherBasesAccepted: Boolean = false,
    var hasAdditionalFields: Boolean = false,
    var additionalFields: Map<String, String>? = null,
    var pincode: String? = null,
    var address: String? = null,
    var phone: String? = null
) : Serializable
