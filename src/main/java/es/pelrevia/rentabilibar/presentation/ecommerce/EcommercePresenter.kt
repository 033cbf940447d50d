/*
 * Drives an online-order screen from cached data. Refreshing loads the locals, then the details of
 * the first local, and renders them into the view. Selecting a store first fetches the profile.
 * That either shows a validation alert or reloads locals and details to open the chosen store or
 * report it as inactive. Each step runs in the previous step's callback, so the fields carry state
 * between these asynchronous calls.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce

import app.usecases.GetCachedDetailsInteractor
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetProfileInfoInteractor
import app.model4.DomainModel
import app.model4.LocalDetailModel
import app.model4.LocalModel
import app.model4.LocalStores
import app.model4.ProfileModel
import app.model4.StoreCookie
import app.ui.common.BasePresenter
import app.model6.LocalDetailsResult
import app.model6.LocalsResult

class EcommercePresenter(private val getCachedDetailsInteractor: GetCachedDetailsInteractor<LocalDetailsResult>,
                         private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
                         private val getProfileInfoInteractor: GetProfileInfoInteractor<ProfileModel>)
    : BasePresenter<OnlineOrderView>() {

    /**
     * Holds the first local id of the latest locals result; profile lookup and the details request
     * both key on it.
     */
    private var sessionId: String? = null
    private var allowed: Boolean = false
    /**
     * Set by selectItem and read later in the profile and details callbacks for tracking.
     */
    private var selectedItem: LocalStores? = null
    /**
     * Assigned only in loadDetails, so until a selection has reached that step the tracked name
     * falls back to an empty string.
     */
    private var selectedProfile: LocalModel? = null

    /**
     * Hides every section and shows the loader; the locals result then flows through
     * onLocalsRetrieved into a details request for the first local.
     */
    fun refreshLocals(showLoader: Boolean) {
        with(view) {
            hidePlayButton()
            hideTitle()
            hideSubtitle()
            hideDescription()
            hideDescriptionList()
            hideInfo()
            hideHelp()
            hideStock()
            hideStores()
            hideFooter()
            hideVideo()
            showLoading()
            hideContent()
        }

        getCachedLocalsInteractor.setEnabled(showLoader)
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }

    fun selectItem(item: LocalStores?) {
        // Must be stored before the profile request starts, because getProfileInfoSuccess and
        // handleLocalDetails read it when they complete.
        selectedItem = item
        loadProfileInfo()
    }

    fun loadProfileInfo() {
        view.showProgress()
        execute(getProfileInfoInteractor, ::getProfileInfoSuccess)
    }

    fun showMessage(message: String?) {
        view.playVideo(message)
    }

    /**
     * Same reset as refreshLocals, plus hiding the show-all button, but no data is requested here.
     */
    override fun onViewAttached() {
        with(view) {
            hidePlayButton()
            hideTitle()
            hideSubtitle()
            hideDescription()
            hideDescriptionList()
            hideInfo()
            hideHelp()
            hideStock()
            hideStores()
            hideFooter()
            hideVideo()
            showLoading()
            hideContent()
            hideShowAllButton()
        }
    }

    private fun onLocalsRetrieved(booking: LocalsResult) {
        // Recorded before the details request so a later profile lookup matches this local.
        sessionId = booking.firstLocalId

        view.setupToolbarActions(booking)
        booking.locals

        requestStore(booking.firstLocalId)
    }

    private fun requestLocals(storeInfo: LocalStores?) {
        getCachedLocalsInteractor.setEnabled(false)

        // storeInfo is captured in the lambda so the store chosen by the user survives the two
        // chained requests.
        execute(getCachedLocalsInteractor, {
            loadDetails(it, storeInfo)
        })
    }

    private fun requestStore(bookingToken: String) {
        view.showLoading()

        getCachedDetailsInteractor.configure(bookingToken, true)

        execute(getCachedDetailsInteractor, ::onSuccessRequestStore)
    }

    private fun loadDetails(v: LocalsResult, storeInfo: LocalStores?) {
        sessionId = v.firstLocalId
        selectedProfile = v.firstLocal

        getCachedDetailsInteractor.configure(sessionId.orEmpty(), true)

        execute(getCachedDetailsInteractor, {
            handleLocalDetails(it, storeInfo)
        })
    }

    private fun onSuccessRequestStore(registry: DomainModel) {
        // The cast throws if the interactor delivers any other DomainModel.
        val result = registry as LocalDetailsResult

        renderDetails(result.detail)
    }

    private fun getProfileInfoSuccess(details: DomainModel) {
        val profileDetails = details as ProfileModel
        // The profile local must match sessionId and have isShowBot set to take the alert path; no
        // match or a false flag reloads data for the selected store.
        val user = profileDetails.locals.firstOrNull { it.id == sessionId }

        if (user != null && user.isShowBot) {
            val name = selectedProfile?.name.orEmpty()
            view.trackStoreClick(name, sessionId.orEmpty(), selectedItem, false)
            view.showValidationAlert(profileDetails.userModel.userData)
        } else {
            requestLocals(selectedItem)
        }
    }

    private fun renderDetails(details: LocalDetailModel?) {
        with(view) {
            // Called even when details is null, so the view receives a null pending order.
            setPendingOrder(details?.successActivationModal)
            details?.let { dataModel ->
                dataModel.hasAccess?.let {
                    // A null needValidation leaves the previous allowed value untouched.
                    dataModel.needValidation?.let { needValidation ->
                        allowed = needValidation
                    }

                    // When hasAccess is null neither branch runs and only the loader is hidden
                    // below.
                    if (!it) {
                        hideContent()
                        showValidatePlaceholder()
                    } else {
                        showContent()

                        showPlayButton(dataModel.photoVideo, dataModel.videoHeader)
                        showTitle(dataModel.title)
                        showSubtitle(dataModel.subtitle)
                        showDescription(dataModel.descriptionTitle)
                        showDescriptionList(dataModel.description)
                        showInfo(dataModel.info)
                        showHelp(dataModel.helpText)
                        showStock(dataModel.stockistText)

                        // Stores without an order are dropped and the rest sorted ascending, e.g.
                        // orders 3, null, 1 give 1, 3.
                        dataModel.stores?.filter {
                            it.order != null
                        }?.sortedWith(Comparator { a, b ->
                            compareValues(a.order, b.order)
                        })?.let { data ->
                            showStores()
                            showStoreList(data)

                            // With the two stores of that example the button stays hidden; a third
                            // ordered store shows it.
                            if (data.size > 2) {
                                showShowAllButton()
                            } else {
                                hideShowAllButton()
                            }
                        }

                        showFooter(dataModel.footer)

                        showContentAndHideLoading()
                    }
                }
            }
            // Runs on every path, including null details.
            hideLoading()
        }
    }

    private fun handleLocalDetails(booking: DomainModel, selectedItem: LocalStores?) {
        val details = booking as LocalDetailsResult
        val localDetails = details.detail
        // The view receives the list's toString() text, not the list itself.
        val cookieStorageManager = listOf(StoreCookie("sid", "key_access_token"))
        // If no store matches, or its active flag is null, nothing is tracked or opened and only
        // the loader is hidden.
        val storeInfoModel = localDetails.stores?.find { it.storeId == selectedItem?.storeId }

        storeInfoModel?.active?.let { active ->
            val name = selectedProfile?.name.orEmpty()
            if (active) {
                // Tracking uses the field via this, because the parameter with the same name
                // shadows it.
                view.trackStoreClick(name, sessionId.orEmpty(), this.selectedItem, true)
                view.openStoreDetail(storeInfoModel.url, cookieStorageManager.toString(), storeInfoModel.name, storeInfoModel.clientCode, sessionId, storeInfoModel)
            } else {
                view.trackStoreClick(name, sessionId.orEmpty(), this.selectedItem, false)
                view.onLocalSelected(sessionId, storeInfoModel)
            }
        }
        view.hideLoading()
    }
}
