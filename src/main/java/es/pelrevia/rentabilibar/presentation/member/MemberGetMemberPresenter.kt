/*
 * Loads the user's locals, then the details of the first one, and from them decides whether the
 * view shows the tabs or the empty placeholder. Each step chains into the next: locals,
 * showMembers, details, tab state, refreshPages, with loading shown at the start and hidden once
 * details arrive.
 */
package es.pelrevia.rentabilibar.presentation.member

import app.ui.common.BasePresenter
import app.usecases.GetCachedDetailsInteractor
import app.usecases.GetCachedLocalsInteractor
import app.model4.DomainModel
import app.model6.LocalDetailsResult
import app.model6.LocalsResult

class MemberGetMemberPresenter(
  private val getCachedDetailsInteractor: GetCachedDetailsInteractor<LocalDetailsResult>,
  private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>
) : BasePresenter<MemberGetMemberView>() {

  /**
   * Holds firstLocalId from the last locals result; the details request uses it, or "" when it is
   * null.
   */
  private var detailsUrl: String? = null
  private var biometricEnabled: Boolean = false
  private var currentPage = MemberPage.QR

  override fun onViewAttached() {

    view.showLoading()
    getCachedLocalsInteractor.setEnabled(false)
    execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
  }

  fun setPage(page: MemberPage) {
    currentPage = page
  }

  fun fetchLocals(forced: Boolean = false) {

    view.showLoading()
    getCachedLocalsInteractor.setEnabled(forced)
    execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
  }

  private fun onLocalsRetrieved(result: LocalsResult) {

    detailsUrl = result.firstLocalId
    // False when the result has no first local.
    biometricEnabled = result.firstLocal?.isChain ?: false

    view.showMembers(result)

    requestDetails(detailsUrl)
  }

  private fun requestDetails(detailsUrl: String?) {

    getCachedDetailsInteractor.configure(detailsUrl.orEmpty(), true)
    execute(getCachedDetailsInteractor, ::onSuccessRequestDetail)
  }

  private fun onSuccessRequestDetail(result: DomainModel) {

    view.hideLoading()

    with(result as LocalDetailsResult) {

      // Tabs appear only when the local is confirmed and isChain was false; a confirmed local with
      // isChain true still gets the placeholder.
      if (isConfirmed && !biometricEnabled) {
        view.showTabs()
        view.hideEmptyState()
      } else {
        view.hideTabs()
        view.showEmptyState()
      }
    }

    view.refreshPages()
  }

  enum class MemberPage {
    QR, LIST
  }
}
