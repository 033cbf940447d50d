/*
 * When the view is attached, loads the current user without forcing a refresh and hands the user's
 * lead flag to the view's setLoadingVisible; the view reports the selected tab through setPage.
 */
package es.pelrevia.rentabilibar.presentation.help

import app.model4.DomainModel
import app.model4.UserModel
import app.ui.common.BasePresenter
import app.usecases.GetUserInteractor
import javax.inject.Inject

class HelpPresenter @Inject constructor(
    private val getUserInteractor: GetUserInteractor<UserModel>
) : BasePresenter<HelpView>() {

    enum class Page {
        FAQS,
        CONTACT
    }

    private var currentPage: Page = Page.CONTACT

    override fun onViewAttached() {
        getUserInteractor.setForceRefresh(false)
        execute(getUserInteractor, ::getUserSuccess)
    }

    private fun getUserSuccess(result: DomainModel) {
        // The cast assumes the interactor always delivers a UserModel; any other DomainModel would
        // throw ClassCastException.
        val isLeadUser = (result as UserModel).isLead
        view.setLoadingVisible(isLeadUser)
    }

    fun setPage(page: Page) {
        currentPage = page
    }

}
