package app.model2

import java.io.Serializable

/**
 * Summary of a training related to another one. Every property defaults to null.
 */
data class RelatedModel(
    var categoryName: String? = null,
    var categorySlug: String? = null,
    var duration: String? = null,
    var highlightCard: HighlightCardModel? = null,
    var mode: String? = null,
    var name: String? = null,
    var isNew: Boolean? = null,
    var partnerLogo: String? = null,
    var photo: String? = null,
    var pricePrincipalLabel: String? = null,
    var priceSecondaryLabel: String? = null,
    var progress: Int? = null,
    var redemptionType: Int? = null,
    var sfId: String? = null,
    var status: Int? = null,
    var tfId: String? = null,
    var url: String? = null
) : Serializable
