package chat.model

/**
 * A stored news category (article_categories_entity), keyed by its slug.
 */
class MetaDto(
    val slug: String,
    val name: String?,
    val listOrder: Int?,
    val userOrder: Int?,
    val description: String?,
    val section: String?,
    val sectionSlug: String?
)
