/*
 * Loads FAQ categories, either straight away or after fetching the first local's details to derive
 * access and chain options, then lets the view browse or search them. Each retrieval step runs
 * through execute and passes its result on to the next callback. The last step stores the
 * categories with a "showAll" entry first and sends them to the view. showDefaultFaqs, searchFaqs
 * and openFaq then show item lists built from the stored categories, or a placeholder when a list
 * is empty. Before a load finishes, the stored list is empty, so these show the placeholder.
 */
package app.faqs

import app.ui.common.BasePresenter
import app.ui.common.StringsProvider
import es.pelrevia.rentabilibar.R
import app.model4.FaqItemModel
import app.model4.FaqsModel
import app.model6.FaqsResult
import app.model6.LocalDetailsResult
import app.model6.LocalsResult
import app.usecases.GetCachedDetailsInteractor
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetHelpListUseCase
import java.text.Normalizer
import java.util.ArrayList
import java.util.Locale

class FaqsPresenter(
    private val stringsProvider: StringsProvider,
    private val getCachedDetailsInteractor: GetCachedDetailsInteractor<LocalDetailsResult>,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getFaqsInteractor: GetHelpListUseCase<FaqsResult>,
) : BasePresenter<FaqsView>() {

  /**
   * Holds the categories from the last successful load, with the "showAll" entry first; it stays
   * empty until onFaqsRetrieved runs.
   */
  private var faqs: List<FaqsModel> = emptyList()

  override fun onViewAttached() {}

  fun showDefaultFaqs() {
    view.hideResultCount()
    view.showTitle("Preguntas que pueden interesarte")
    view.showSearch()
    showFaqList(allFaqs())
  }

  fun searchFaqs(searchString: String) {
    val searchWords = splitSearchWords(searchString)
    val filteredFaqs = filterFaqs(searchWords, faqs)
    view.showTitle(stringsProvider.getString(R.string.help_faqs_searchResult_title))
    view.showResultCount(filteredFaqs.size)
    showFaqList(filteredFaqs)
  }

  fun openFaq(faq: FaqsModel, faqsList: List<FaqItemModel>) {
    // The entry added by prependShowAllFaq shows the full, unfiltered list instead of its own
    // items.
    if (faq.id == "showAll") {
      showDefaultFaqs()
    } else {
      view.hideResultCount()
      view.showTitle("Gestión de ${faq.name?.lowercase(Locale.ROOT)}")
      view.showSearch()
      showFaqList(faqsList)
    }
  }

  fun loadFaqs(isLocal: Boolean) {
    view.showLoading()
    if (isLocal) {
      getCachedLocalsInteractor.setEnabled(false)
      execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    } else {
      // Without a local, both options are false; the local path gets them from handleDetails
      // instead.
      getFaqsInteractor.setOptions(false, false)
      execute(getFaqsInteractor, ::onFaqsRetrieved)
    }
  }

  private fun showFaqList(faqs: List<FaqItemModel>) {
    // The placeholder and the list are switched as a pair, so only one of them is visible at a
    // time.
    if (faqs.isEmpty()) {
      view.hideFaqs()
      view.showPlaceholder()
    } else {
      view.hidePlaceholder()
      view.showFaqs(faqs)
    }
  }

  // Turns the query into accent-free words, treating any non letter/digit run as a separator
  private fun splitSearchWords(searchString: String): List<String> {
    val trimmed = searchString.trim()
    // Example: "  Café, horario " is trimmed, its ", " becomes a space and "é" loses its mark,
    // giving ["Cafe", "horario"].
    val normalized = removeAccents(trimmed.replace(Regex("[^\\p{L}\\p{Nd}]+"), " "))
    return normalized.split(Regex("\\s+"))
  }

  private fun removeAccents(string: String): String {
    // NFD splits a letter such as "é" into "e" plus a combining mark, and \p{M} then removes the
    // mark.
    val normalizedString = Normalizer.normalize(string, Normalizer.Form.NFD)
    return normalizedString.replace("\\p{M}".toRegex(), "")
  }

  // Keeps the items having at least one search keyword equal (ignoring case) to a query word
  private fun filterFaqs(searchWords: List<String>, faqs: List<FaqsModel>): List<FaqItemModel> {
    val allFaqItems = mutableListOf<FaqItemModel>()
    faqs.forEach {
      allFaqItems.addAll(it.faqs ?: emptyList())
    }

    // An item with null keywords never matches. Keywords are compared as stored, so only the query
    // has its marks removed.
    return allFaqItems.filter {
      it.search?.any { word ->
        searchWords.any { searchWord ->
          word.equals(searchWord, ignoreCase = true)
        }
      } ?: false
    }
  }

  private fun allFaqs(): List<FaqItemModel> {
    val allFaqs = mutableListOf<FaqItemModel>()
    faqs.forEach {
      it.faqs?.forEach { faq -> allFaqs.add(faq) }
    }
    return allFaqs
  }

  private fun onLocalsRetrieved(result: LocalsResult) {
    val firstLocalId = result.firstLocalId
    val isChain = result.firstLocal?.isChain
    // The first local's details come next. Its chain flag is read here so that it can be passed on
    // to handleDetails, with null treated as false.
    getCachedDetailsInteractor.configure(firstLocalId, false)
    execute(getCachedDetailsInteractor, { detailsResult ->
      handleDetails(detailsResult, isChain ?: false)
    })
  }

  private fun handleDetails(result: LocalDetailsResult, isChain: Boolean) {
    val detailItem = result.detailItem
    // A missing access flag counts as no access.
    val hasAccess = detailItem.hasAccess ?: false
    getFaqsInteractor.setOptions(hasAccess, isChain)
    execute(getFaqsInteractor, ::onFaqsRetrieved)
  }

  // The "showAll" entry at the top lets the user go back to the full list
  private fun prependShowAllFaq(faqs: ArrayList<FaqsModel>) {
    // This changes the result's own list in place, so the categories sent to showCategories also
    // start with this entry.
    faqs.add(0, FaqsModel(null, "showAll", "Ver todo", "showAll", 0))
    this.faqs = faqs
  }

  private fun onFaqsRetrieved(result: FaqsResult) {
    view.hideLoading()
    prependShowAllFaq(result.faqs)
    view.showCategories(result.faqs)
  }
}
