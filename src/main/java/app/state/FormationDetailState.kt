/*
 * Holds a loading flag, an optional loaded ArticleModel and an error flag.
 */
package app.state

import app.model2.ArticleModel

data class FormationDetailState(
    val loading: Boolean = false,
    val formationDetail: ArticleModel? = null,
    val showError: Boolean = false,
)
