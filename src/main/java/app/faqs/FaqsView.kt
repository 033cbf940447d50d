/*
 * The presenter drives the screen through paired show and hide calls for the list, placeholder,
 * result count and search bar. The title and categories have only show calls.
 */
package app.faqs

import app.model4.FaqItemModel
import app.model4.FaqsModel
import app.ui.common.BaseView

/**
 * What the FAQ screen shows for FaqsPresenter: the category chips, the list of questions or its
 * empty placeholder, the list title and result count, and the search bar.
 */
interface FaqsView : BaseView {
    fun showCategories(categories: List<FaqsModel>)

    fun showFaqs(faqs: List<FaqItemModel>)

    fun hideFaqs()

    fun showPlaceholder()

    fun hidePlaceholder()

    fun showTitle(title: String)

    fun showResultCount(count: Int)

    fun hideResultCount()

    fun showSearch()

    fun hideSearch()
}
