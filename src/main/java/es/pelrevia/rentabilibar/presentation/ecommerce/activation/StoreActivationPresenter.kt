/*
 * Runs a store activation screen by chaining asynchronous interactor calls whose callbacks pass
 * results along through the localId and selectedCode fields. On attach it loads the cached locals,
 * takes the first local's id and loads that local's details. validateStore saves both fields, runs
 * the marketplace validation, then reloads details. When the reloaded details carry
 * needValidation, a refresh follows. Any details load that reaches
 * onSuccessRequestStoreForNavigate opens the selected store's web page if that store is active and
 * has a url.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.activation

import android.util.Log
import app.ui.common.BasePresenter
import app.common.Validators
import app.usecases.GetCachedDetailsInteractor
import app.usecases.GetCachedLocalsInteractor
import app.usecases.MarketPlaceUseCase
import app.model4.DomainModel
import app.model4.LocalStores
import app.model4.StoreCookie
import hilt.scope.ApiError
import app.model6.LocalDetailsResult
import app.model6.LocalsResult

class StoreActivationPresenter(
    private val getCachedDetailsInteractor: GetCachedDetailsInteractor<LocalDetailsResult>,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val validateStoreInteractor: MarketPlaceUseCase
) : BasePresenter<StoreActivationActivity>() {

    /**
     * Set only by onLocalsRetrieved or validateStore. onSuccessRequestValidate and refreshDetails
     * use it with !!, so they throw if neither setter has run yet.
     */
    private var localId: String? = null
    private var selectedCode: String? = null

    override fun onViewAttached() {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }

    private fun onLocalsRetrieved(result: LocalsResult) {
        localId = result.firstLocalId
        localId?.let {
            // Passes false as the second argument, where refreshDetails passes true.
            getCachedDetailsInteractor.configure(it, false)
            execute(getCachedDetailsInteractor, ::onSuccessRequestStoreForNavigate)
        }
    }

    private fun onSuccessRequestStore(result: DomainModel) {
        result as LocalDetailsResult
        // Refreshes only when the response carries a validation, otherwise hides loading. The refresh
        // then reaches onSuccessRequestStoreForNavigate and may open the store.
        result.detail.needValidation?.let { refreshDetails() } ?: view.hideLoading()
    }

    private fun onSuccessRequestStoreForNavigate(result: DomainModel) {
        view.hideLoading()
        result as LocalDetailsResult
        val storeList = result.detail.stores
        // find returns the first store whose storeId equals selectedCode. If no store matches,
        // nothing opens and the only effect is that loading is hidden.
        val storeSelected = storeList?.find { it.storeId == selectedCode }

        // active must be exactly true, so a null active counts the same as inactive.
        if (storeSelected?.url != null && storeSelected.active == true) {
            // The view receives the cookie list as its toString() text, not as StoreCookie
            // objects.
            val cookies = listOf(StoreCookie("sid", "key_access_token"))
            view.openStoreWeb(
                storeSelected.url,
                cookies.toString(),
                localId,
                storeSelected
            )
        }
    }

    fun checkInputs(nif: String, clientCode: String) {
        // For example, a valid tax id with clientCode "1234567890" (10 characters) enables the
        // button, while an 11-character code or an empty field disables it.
        if (nif.isNotEmpty() && Validators.isValidTaxId(nif)
            && clientCode.isNotEmpty() && clientCode.length < 11
        ) {
            view.enableSendButton()
        } else {
            view.disableSendButton()
        }
    }

    /**
     * Both the attach chain and the validation chain end here on failure, so loading is hidden
     * before the error fields are shown.
     */
    override fun onApiError(apiError: ApiError) {
        Log.e("dentro del error", "Ok")
        view.hideLoading()
        view.showError(
            apiError.code,
            apiError.enabled,
            apiError.title,
            apiError.message,
            apiError.name,
            apiError.active,
            apiError.description
        )
    }

    fun validateStore(
        nif: String,
        clientCode: String,
        idLocal: String,
        selectedCode: String?,
        session: String?,
    ) {
        localId = idLocal
        this.selectedCode = selectedCode
        view.showLoading()
        // If either value is null, configure is skipped. Execute still runs with whatever
        // configuration the interactor already holds.
        if (selectedCode != null && session != null) {
            validateStoreInteractor.configure(
                selectedCode,
                idLocal,
                session,
                nif,
                clientCode
            )
        }
        execute(validateStoreInteractor, ::onSuccessRequestValidate)
    }

    /**
     * Only success matters here. The result is ignored and the details are reloaded for localId
     * through the one-argument configure.
     */
    private fun onSuccessRequestValidate(@Suppress("UNUSED_PARAMETER") result: DomainModel) {
        getCachedDetailsInteractor.configure(localId!!)
        execute(getCachedDetailsInteractor, ::onSuccessRequestStore)
    }

    fun showMessage(message: String?) {
        view.hidePlayButton()
        view.showVideo(message)
    }

    /**
     * The media section prefers the video, with its play button and image, over a plain logo
     * image. Loading is hidden even when store is null.
     */
    fun showStoreDetails(store: LocalStores?) {
        store?.let {
            view.showContactText(it.helpActivationText)
            if (it.activationVideo != null) {
                view.showLogoSection()
                view.showPlayButton(it.activationVideo)
                view.loadPlayImage(it.activationImage)
            } else if (it.activationImage != null) {
                view.showLogoSection()
                view.loadLogo(it.activationImage)
            } else {
                view.hideLogoSection()
            }
            view.showTitle(it.name)
            if (it.activationText != null) {
                view.showDescription()
                view.setDescription(it.activationText)
            } else {
                view.hideDescription()
            }
        }
        view.hideLoading()
    }

    /**
     * Reloads details with true as the second argument and sends them to the navigation check.
     * Callers must have set localId first.
     */
    fun refreshDetails() {
        view.showLoading()
        getCachedDetailsInteractor.configure(localId!!, true)
        execute(getCachedDetailsInteractor, ::onSuccessRequestStoreForNavigate)
    }
}
