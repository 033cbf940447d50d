package es.pelrevia.rentabilibar.presentation.locals.cif

import app.ui.common.BasePresenter
import app.usecases.CifCheckUseCase
import app.usecases.CifUseCase
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetProfileInfoInteractor
import app.model4.DomainModel
import app.model4.ProfileModel
import app.model6.AddCifResult
import app.model6.LocalsResult
import app.model6.RemoveCifResult

/**
 * It has logic for add or remove cif
 */
class LocalCifPresenter(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getProfileInfoInteractor: GetProfileInfoInteractor<ProfileModel>,
    private val addCifInteractor: CifCheckUseCase<AddCifResult>,
    private val removeCifInteractor: CifUseCase<RemoveCifResult>) : BasePresenter<LocalCifView>() {

    /** The tax ids of the user's locals fill the list a tax id is removed from. */
    override fun onViewAttached() {
        execute(getProfileInfoInteractor, onSuccess = { profile ->
            view.showCifs(profile.locals.mapNotNull { it.cif }.distinct())
        })
    }

    /**
     * reload the cached locals and close the view when done
     */
    fun loadLocals() {
        // Enabled before each run, so every reload executes the interactor.
        getCachedLocalsInteractor.setEnabled(true)
        execute(getCachedLocalsInteractor,
                onSuccess = {
                    getLocalsSuccess(it)
                })
    }

    /**
     * Add a cif to the one of the local
     * @param cifToAdd -*- data of cif
     */
    fun addCif(cifToAdd: String) {
        // Each success handler below hides progress first, whatever the result.
        view.showProgress()
        addCifInteractor.setCif(cifToAdd)
        execute(addCifInteractor,
                onSuccess = {
                    addCifSuccess(it)
                })
    }

    /**
     * delete a cif into the one of the local
     * @param cifToRemove -*- data of cif
     */
    fun removeCif(cifToRemove: String) {
        view.showProgress()
        removeCifInteractor.configure(cifToRemove)
        execute(removeCifInteractor,
                onSuccess = {
                    cifRemoveSuccess(it)
                })
    }

    private fun addCifSuccess(p: DomainModel) {
        view.hideProgress()
        // Assumes the interactor yields an AddCifResult; any other type throws ClassCastException.
        val cif = p as AddCifResult
        if (cif.success) {
            // When the flag is set, the request code is not passed, so the dialog shows only the
            // tax id.
            if (cif.isRequestFlag) {
                view.showCifAddedSuccessful(cif.cif, null)
            } else {
                view.showCifAddedSuccessful(cif.cif, cif.requestCode)
            }
        } else {
            view.showLoading()
        }
    }

    private fun cifRemoveSuccess(p: DomainModel) {
        view.hideProgress()
        // Same assumption as above, for RemoveCifResult.
        val cif = p as RemoveCifResult
        if (cif.success) {
            view.showCifDetails(cif)
        } else {
            view.hideLoading()
        }
    }

    private fun getLocalsSuccess(result: LocalsResult) {
        // The result is not read; finishing the reload only ends the screen.
        view.showError()
    }

}
