package app.model2

import java.io.Serializable

/**
 * Highlight card of a training. Every property defaults to null.
 */
data class HighlightCardModel(
    var type: Int? = null,
    var label: String? = null,
    var media: String? = null,
    var order: Int? = null,
    var title: String? = null,
    var id: Int? = null
) : Serializable
