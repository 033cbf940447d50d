/*
 * Serializable record of nullable id, label, media, order and title fields.
 */
package app.model2

import java.io.Serializable

data class AuthorModel(
    var id: Int? = null,
    var label: String? = null,
    var media: String? = null,
    var order: Int? = null,
    var title: String? = null
) : Serializable
