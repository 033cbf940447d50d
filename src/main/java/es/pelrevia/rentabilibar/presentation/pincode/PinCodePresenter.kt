/*
 * Fetches cached locals, then validates a pin against the selected local and turns the result into
 * one view callback. validatePin stores the pin, calls setEnabled(true) on the locals interactor
 * and chains getLocalsSuccess, which configures the validation use case with the selected local id
 * and the pin before running it. loadLocals calls setEnabled(false) on the same interactor and
 * only decides which view state to show. The pin and the locals list are shared between these
 * asynchronous steps and are replaced on each call.
 */
package es.pelrevia.rentabilibar.presentation.pincode

import android.util.Log
import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.PinCodeValidateUseCase
import javax.inject.Inject
import app.model4.DomainModel
import app.model4.LocalModel
import app.model6.LinkInfo
import app.model6.LocalsResult

class PinCodePresenter @Inject constructor(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val validatePinCodeInteractor: PinCodeValidateUseCase<LinkInfo>,
) : BasePresenter<PinCodeView>() {
    /**
     * Read when the asynchronous results arrive, so a second validatePin before they do makes them
     * use the newer pin.
     */
    private var pin: String? = null

    private var locals: ArrayList<LocalModel> = arrayListOf()

    override fun onDetach() {}

    fun validatePin(pin: String) {
        this.pin = pin
        getCachedLocalsInteractor.setEnabled(true)
        execute(
            getCachedLocalsInteractor,
            onSuccess = ::getLocalsSuccess,
        )
    }

    fun loadLocals() {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(false)
        execute(
            getCachedLocalsInteractor,
            onSuccess = ::onLocalsCheckSuccess,
        )
    }

    /**
     * Picks the first local whose selected is true; with none it returns null.
     */
    private fun findSelectableLocal(): LocalModel? =
        locals.firstOrNull {
            // A null isSelected counts as not selected.
            it.selected == true
        }

    /**
     * With no selected local this is an empty string, which still goes to configure and
     * showCardDetails.
     */
    private fun getSelectedLocalId(): String = findSelectableLocal()?.id ?: ""

    private fun getLocalsSuccess(result: DomainModel) {
        locals = (result as LocalsResult).locals
        val localId = getSelectedLocalId()
        validatePinCodeInteractor.configure(localId, pin ?: "")
        execute(
            validatePinCodeInteractor,
            onSuccess = ::validatePinCodeSuccess,
        )
    }

    private fun onLocalsCheckSuccess(result: LocalsResult) {
        locals = result.locals
        // An empty list leads to the no-locals warning; any locals let the pin entry be shown.
        if (locals.isEmpty()) {
            view.hideLoading()
        } else {
            view.onPinVerified()
        }
        view.hideProgress()
    }

    private fun validatePinCodeSuccess(result: DomainModel) {
        Log.e("validate pincode data", result.toString())
        view.hideProgress()

        val model = result as LinkInfo
        val promo = model.promotion
        val error = model.url
        val remaining = model.points

        // Order decides: points above zero win even when a promotion or url is present, a
        // promotion beats a url, and when none match the view only has its progress hidden.
        when {
            remaining > 0 ->
                view.showRemainingAttempts(remaining)

            promo != null -> {
                val localId = getSelectedLocalId()
                view.showCardDetails(promo, localId, pin ?: "")
            }

            error != null ->
                view.showError(error)
        }
    }
}
