/*
 * Holds an immutable snapshot of the formations screen: loading, limbo and error flags, section
 * flags, locals result, four course lists and an optional deeplink slug, defaulting to an empty,
 * still-loading state.
 */
package app.formations

import app.model2.ArticleModel
import app.model6.LocalsResult

/**
 * As a data class, updates use copy(), so any field not passed keeps its value.
 */
data class FormationsState(
    val loading: Boolean = true,
    val isLimbo: Boolean = false,
    val hasFormationsSection: Boolean = true,
    val localsResult: LocalsResult = LocalsResult(
        ArrayList(),
        ArrayList()
    ),
    val inProgressCourses: List<ArticleModel> = emptyList(),
    val highlightsCourses: List<ArticleModel> = emptyList(),
    val allCourses: List<ArticleModel> = emptyList(),
    val completeCourses: List<ArticleModel> = emptyList(),
    val showError: Boolean = false,
    val hasFormationSection: Boolean = true,
    val slugFromDeeplink: String? = null
)
