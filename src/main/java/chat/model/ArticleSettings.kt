package chat.model

/**
 * The stored news settings (article_entity): whether podcasts are shown and how many categories
 * the user must pick at least.
 */
class ArticleSettings(
    val isShowPodcast: Boolean,
    val minCategories: Int?
)
