/*
 * Drives the local detail view. It fills the view from a LocalModel's manager data, or shows an
 * empty state, and sends updates through the injected use case. updateLocal shows loading, hands
 * the model to the use case and executes it. Each of the three outcomes hides loading before
 * reporting success or an error.
 */
package es.pelrevia.rentabilibar.presentation.locals.detail

import app.ui.common.BasePresenter
import hilt.scope.ApiError
import app.usecases.UpdateLocalModelUseCase
import app.model4.DomainModel
import app.model4.LocalModel
import app.model6.UpdateLocalResult

class LocalDetailPresenter(
    private val updateLocalProfileInteractor: UpdateLocalModelUseCase<UpdateLocalResult>
) : BasePresenter<LocalDetailView>() {

    override fun onViewAttached() {
        // no-op
    }

    /** A save still running when the screen goes away is not answered to it. */
    override fun onDestroy() {
        updateLocalProfileInteractor.cancel()
    }

    fun showLocal(local: LocalModel) {
        val businessManager = local.businessManager
        // Empty only when name, email and phone are all null, which includes a missing manager. An
        // empty string still counts as data.
        val isEmpty = businessManager?.name == null && businessManager?.email == null && businessManager?.phone == null

        if (isEmpty) {
            view.showEmptyState()
            return
        }
        view.showContent()
        view.setLocalName(local.name)
        view.setManagerName(businessManager?.name)
        view.setManagerEmail(businessManager?.email)
        view.setManagerPhone(businessManager?.phone)
    }


    fun updateLocal(local: LocalModel) {
        view.showLoading()
        // The model must be set before execute, because execute receives only the use case.
        updateLocalProfileInteractor.setLocalModel(local)
        execute(
            updateLocalProfileInteractor,
            this::updateLocalSuccess,
            noConnection = this::updateLocalFail,
            onApiError = this::updateLocalFailApi
        )
    }

    private fun updateLocalFail() {
        view.hideLoading()
        // A lost connection is reported with a null error, the same as a result whose isSuccess is
        // false.
        view.showUpdateError(null)
    }

    private fun updateLocalFailApi(error: ApiError) {
        view.hideLoading()
        view.showUpdateError(error)
    }

    private fun updateLocalSuccess(result: DomainModel) {
        view.hideLoading()
        // Any DomainModel other than UpdateLocalResult would throw ClassCastException here.
        val updateResult = result as UpdateLocalResult
        if (updateResult.isSuccess){
            view.showUpdateSuccess()
        }else{
            view.showUpdateError(null)
        }
    }

}
