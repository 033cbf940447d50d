/*
 * Chains two interactor calls for the promo order screen. refreshLocals shows loading and runs the
 * cached locals interactor with setEnabled(false). Its success handler records the selected pdvId
 * and runs the user interactor, whose handler passes both values to view.showPromo. Because each
 * step starts from the previous success callback, selectedPdvId is set before showPromo reads it.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.order

import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetUserInteractor
import app.model4.DomainModel
import app.model4.UserModel
import app.model6.LocalsResult

class PromoOrderPresenter(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getUserInteractor: GetUserInteractor<UserModel>
) : BasePresenter<PromoOrderView>() {

    private var selectedPdvId: String? = null

    override fun onViewAttached() = Unit

    fun refreshLocals() {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::getLocalsSuccess)
    }

    private fun getLocalsSuccess(result: DomainModel) {
        val locals = result as LocalsResult
        // Takes the pdvId of the first local marked selected; a null selected counts as not
        // selected.
        selectedPdvId = locals.locals.firstOrNull { it.selected == true }?.pdvId
        execute(getUserInteractor, ::getUserSuccess)
    }

    private fun getUserSuccess(result: DomainModel) {
        val user = result as UserModel
        // A missing selection is passed as an empty string.
        view.showPromo(selectedPdvId ?: "", user)
    }
}
