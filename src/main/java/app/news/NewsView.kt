/*
 * Lets the presenter drive the news screen only through these calls, on top of what BaseView
 * offers.
 */
package app.news

import app.model4.NewsTags
import app.ui.common.BaseView

/**
 * What the news section shows for NewsPresenter: the list of news, an article opened by its slug
 * (in the app or outside it) and the topics filter.
 */
interface NewsView : BaseView {
    fun showNewsList()

    fun showContent()

    fun openArticle(slug: String)

    fun openExternalArticle(slug: String)

    fun openTags(tags: NewsTags)
}
