package app.home

import app.model4.DomainModel
import app.model4.Homepage
import app.model4.LocalModel
import app.model4.LocalStores
import app.model4.ProfileModel
import app.model4.Shortcuts
import app.model4.StoreCookie
import app.model6.LocalDetailsResult
import app.model6.LocalsResult
import app.ui.common.BasePresenter
import app.usecases.GetCachedDetailsInteractor
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetProfileInfoInteractor
import app.usecases.GetShortcutsUseCase
import app.usecases.HomepageUseCase
import app.session.HomeDependencyFactory

/**
 * Presenter for the home screen.
 *
 * Loads the user's locals, the details of the selected local, the homepage content
 * (news, promotions, purchases and lead user content), the shortcuts and the profile
 * information, and updates the view accordingly.
 *
 * Lead users and non-lead users get different homepage content.
 *
 * @property homeDependencyFactory Home dependency factory.
 * @property isActive Last needValidation value received with the local details.
 * @property selectedLocal Currently selected local store.
 * @property imageUrl PDV value of the first local, passed on to the homepage request.
 * @property currentLocal First local from the last locals result.
 * @property selectedId Selected local store ID.
 * @property isEditable Whether the shortcuts are editable.
 * @property showHint Whether to show training hints.
 * @property isLeadUser Whether the selected local is a lead user.
 *
 * @property getCachedLocalDetailsInteractor Interactor for cached local details.
 * @property getCachedLocalsInteractor Interactor for cached locals list.
 * @property getHomepageInteractor Interactor fetching homepage content.
 * @property getCachedDetailsInteractor Interactor for cached details.
 * @property getShortcutsInteractor Interactor for user shortcuts.
 * @property getProfileInfoInteractor Interactor for profile information.
 */
class HomePresenter(
        private val getCachedLocalDetailsInteractor: GetCachedDetailsInteractor<LocalDetailsResult>,
        private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
        private val getHomepageInteractor: HomepageUseCase,
        private val getCachedDetailsInteractor: GetCachedDetailsInteractor<LocalDetailsResult>,
        private val getShortcutsInteractor: GetShortcutsUseCase<Shortcuts>,
        private val getProfileInfoInteractor: GetProfileInfoInteractor<ProfileModel>
    ) : BasePresenter<PurchaseView>() {

    /** Home dependency factory. */
    internal lateinit var homeDependencyFactory: HomeDependencyFactory

    /** Last needValidation value received with the local details. */
    private var isActive: Boolean = false
    /** Currently selected local store from the list. */
    private var selectedLocal: LocalStores? = null
    /** PDV value of the first local, passed on to the homepage request. */
    private var imageUrl: String? = null
    /** First local from the last locals result. */
    private var currentLocal: LocalModel? = null
    /** Identifier of the currently selected local store. */
    private var selectedId: String? = ""
    /** Whether the shortcuts are editable. */
    private var isEditable: Boolean? = false
    /** Whether to show training hints in the UI. */
    private var showHint: Boolean? = false
    /** Whether the selected local is a lead user. */
    private var isLeadUser: Boolean? = false

    /**
     * Loads homepage content including news, promotions, and lead user content.
     *
     * @param localId Local ID to load content for. Empty when the user has no locals.
     * @param isLead Whether the user is a lead user.
     * @param pdvId PDV value of the first local, if any.
     * @param onLoaded Callback to handle homepage data when loaded.
     *
     * Configures the homepage interactor with store and lead preferences,
     * then executes it; every error path resets the homepage sections.
     */
    private fun loadHomepage(
            localId: String,
            isLead: Boolean,
            pdvId: String?,
            onLoaded: (Homepage) -> Unit
    ) {
        // The interactor keeps its parameters between runs, so it is configured on every call
        // before being executed.
        this.getHomepageInteractor.configure(localId, isLead, pdvId)
        // Connection, API and generic errors each report the failure and then reset the homepage
        // sections, so no error path leaves the homepage unset.
        execute(this.getHomepageInteractor, onLoaded, noConnection = {
            connectionError()
            showEmptyState()
        }, onApiError = { e ->
            onApiError(e)
            showEmptyState()
        }, genericError = {
            genericError()
            showEmptyState()
        })
    }

    /**
     * Loads the shortcuts for the home screen.
     *
     * On any error the view's checkout is opened after reporting the error.
     */
    private fun loadShortcuts() {
        // Every shortcut error path reports the failure and then opens the checkout.
        execute(this.getShortcutsInteractor, this::onShortcutsRetrieved, noConnection = {
            connectionError()
            this.view.openCheckout()
        }, onApiError = { e ->
            onApiError(e)
            this.view.openCheckout()
        }, genericError = {
            genericError()
            this.view.openCheckout()
        })
    }

    /**
     * Handles loading of local details.
     *
     * @param model Domain model containing local details result.
     *
     * Responsibilities:
     * - Stores the needValidation, confirmation and success flags
     * - Shows training based on success activation modal
     * - Shows local options if access is granted
     */
    private fun getLocalDetailSuccess(model: DomainModel) {
        // This assumes the cached details interactor delivers a LocalDetailsResult; any other
        // model makes the cast throw ClassCastException.
        val result = model as LocalDetailsResult
        val active = result.detail.needValidation
        // A null needValidation keeps the previous value of isActive.
        if (active != null) {
            this.isActive = active
        }
        this.isEditable = result.isConfirmed
        // Hints are shown only for a successful result when the selected local is not a lead user;
        // a null isLeadUser counts as not lead.
        this.showHint = result.success && this.isLeadUser != true
        this.view.showTraining(result.detail.successActivationModal)
        if (result.detail.hasAccess == true) {
            // With no maxHighlight, the highlights are not capped.
            this.showLocalOptions(result.detail.stores, result.detail.maxHighlight ?: Int.MAX_VALUE)
        } else {
            this.view.hideKeyboard5()
        }
    }

    /**
     * Loads detailed information for the first local.
     *
     * @param locals Locals result containing the first local.
     * @param store Local store to look up in the loaded details.
     *
     * Configures the cached details interactor for the first local and executes
     * to fetch and display detailed information.
     */
    private fun loadLocalDetails(locals: LocalsResult, store: LocalStores?) {
        // The details lookup is keyed by firstLocalId; a missing local falls back to an empty string
        // for the interactor.
        this.selectedId = locals.firstLocalId
        this.currentLocal = locals.firstLocal
        this.getCachedDetailsInteractor.configure(this.selectedId ?: "", true)
        execute(this.getCachedDetailsInteractor, { response -> this.showLocalDetails(response, store) })
    }

    /**
     * Handles profile information loading.
     *
     * @param model Domain model containing profile information.
     *
     * Looks up the local by ID:
     * - If not found or without bot: reloads the locals and then the local details
     * - With bot: tracks the store click and shows banner and content
     */
    private fun getProfileInfoSuccess(model: DomainModel) {
        val profile = model as ProfileModel
        // The first profile local whose id equals selectedId is used.
        val mapping = profile.locals.firstOrNull { it -> it.id == this.selectedId }
        // An unknown local, or one without the bot, reloads the locals and then the details,
        // keeping selectedLocal as the store to look up.
        if (mapping == null || mapping.showBot != true) {
            this.loadLocals(this.selectedLocal)
        } else {
            val trackedElement = this.currentLocal?.name ?: ""
            this.view.trackStoreClickEvent(
                    trackedElement,
                    this.selectedId ?: "",
                    this.selectedLocal,
                    false
            )
            this.view.showBanner(profile.userModel.userData)
            this.view.showEmptyState()
        }
    }

    /**
     * Displays the highlighted stores of the local.
     *
     * @param stores List of available stores.
     * @param maxHighlight Maximum number of stores to display.
     *
     * Keeps stores with a priority, sorted by descending priority, and displays:
     * - Nothing if none is left
     * - Up to [maxHighlight] stores if several are left
     * - The single store otherwise
     */
    private fun showLocalOptions(stores: List<LocalStores>?, maxHighlight: Int) {
        if (stores != null) {
            // Stores without a priority are dropped, and the rest are sorted highest first. For
            // example, priorities 3, null, 7, 5 become 7, 5, 3.
            val highlights = stores.filter { it.priority != null }.sortedWith(Comparator { o1, o2 -> compareValues(o2.priority, o1.priority) })
            if (highlights.isEmpty()) {
                this.view.hideKeyboard5()
                return
            }
            this.view.navigateBack()
            // take() caps the list at maxHighlight. For example, three highlights with
            // maxHighlight 2 show the first two.
            if (highlights.size > 1) {
                this.view.reloadScreen()
                this.view.hideLoader()
                this.view.showProducts(highlights.take(maxHighlight))
            } else {
                this.view.showSuccess()
                this.view.showSnackbar()
                // Exactly one highlight is left here.
                this.view.showProduct(highlights[0])
            }
        }
    }

    /**
     * Returns the deep link for a shortcut.
     *
     * @param shortcut User shortcut.
     * @return Deep link string.
     */
    fun getShortcutLabel(shortcut: Shortcuts.UserShortcut): String {
        return shortcut.deeplink
    }

    /**
     * Displays detailed information for a specific local store.
     *
     * @param model Domain model containing local details result.
     * @param store Selected local store from the list.
     *
     * Builds the cookie list, then finds the matching store in details
     * and displays appropriate view based on store status:
     * - Active stores: shows training details
     * - Other stores: shows product details
     */
    private fun showLocalDetails(model: DomainModel, store: LocalStores?) {
        this.view.showEmptyState()
        // The store lookup reads detailItem, not detail.
        val requestDetails = (model as LocalDetailsResult).detailItem

        val cookie = StoreCookie("sid","key_access_token")
        // The view receives this list's toString() form, not the list itself.
        val storeList = listOf(cookie);
        // With a null store, this matches the first details store whose storeId is also null.
        val mapping = requestDetails.stores?.firstOrNull { it -> it.storeId == store?.storeId }
        if (mapping != null) {
            val active = mapping.active
            // A store with a null active flag shows no detail screen; only the earlier showContent
            // call has run.
            if (active != null) {
                if (active) {
                    // Active stores are tracked with the extra true argument and open the training
                    // details.
                    val trackedElement = this.currentLocal?.name ?: ""
                    this.view.trackStoreClickEvent(
                            trackedElement,
                            this.selectedId ?: "",
                            this.selectedLocal,
                            true
                    )
                    this.view.showTrainingDetails(
                            mapping.url,
                            storeList.toString(),
                            mapping.name,
                            mapping.clientCode,
                            this.selectedId,
                            mapping
                    )
                } else {
                    val trackedElement = this.currentLocal?.name ?: ""
                    this.view.trackStoreClickEvent(trackedElement, this.selectedId ?: "", this.selectedLocal, false)
                    this.view.showProductDetail(this.selectedId, mapping)
                }
                this.view.showEmptyState()
            }
        }
    }

    /**
     * Displays homepage content for lead users.
     *
     * @param homepage Homepage with lead user content.
     *
     * Displays news categories and the first lead user content, or the empty sections
     * when there is no content.
     */
    private fun onLeadUserHomepageRetrieved(homepage: Homepage) {
        // This runs before any section is filled, whatever the content.
        this.view.showNetworkError()
        if (homepage.news.isEmpty()) {
            this.view.showHeader()
        } else {
            this.view.showCategories(homepage.news)
        }
        if (homepage.leadUsersContents.isNotEmpty()) {
            val contentItem = homepage.leadUsersContents.first()
            this.view.trackPurchase(contentItem.photoUrl
                            ?: "", contentItem.title ?: "", contentItem.subtitle
                            ?: "", contentItem.buttonText ?: "", contentItem.deeplink ?: "")
        } else {
            this.view.hideSnackbar()
        }
        // Only when both news and lead content are empty.
        if (homepage.leadUsersContents.isEmpty() && homepage.news.isEmpty()) {
            this.view.dismissDialog()
        }
        this.view.showEmptyState()
    }

    /**
     * Handles loading of locals and determines the flow based on locals availability.
     *
     * @param locals Locals result containing available stores.
     *
     * If no locals are found, loads the lead-user homepage. Otherwise, loads the
     * first local's details and the non-lead homepage. Then stores the lead flag and
     * PDV value of the first local.
     */
    private fun onLocalsRetrieved(locals: LocalsResult) {
        // The homepage load starts here, before isLeadUser and imageUrl are updated below. With no
        // locals, showNoLocals therefore uses the values from the previous locals result, or false
        // and null on the first load.
        if (locals.locals.isEmpty()) {
            this.showNoLocals()
        } else {
            this.showLocalsWithHomepage(locals)
        }
        // A missing first local or a null isChain stores false.
        this.isLeadUser = locals.firstLocal?.isChain ?: false
        this.imageUrl = locals.firstLocal?.pdvId
    }

    /**
     * Resets the homepage sections after a homepage load error.
     */
    private fun showEmptyState() {
        this.view.openStore()
        this.view.hideRefresh()
        this.view.showHeader()
        this.view.dismissDialog()
        this.view.showEmptyState()
    }

    /**
     * Displays homepage content for non-lead users.
     *
     * @param homepage Homepage with non-lead user content.
     *
     * Displays different content types based on availability:
     * - Purchase history if available
     * - Promotions if available
     * - News categories if available
     * - Empty sections when there is no content at all
     * Then refreshes the shortcuts.
     */
    private fun onNonLeadUserHomepageRetrieved(homepage: Homepage) {
        this.view.showNetworkError()
        val purchases = homepage.myPurchases
        // PurchasesData shows the items, and EmptyPurchases hides the refresh. Any other value
        // does neither.
        if (purchases is Homepage.MyPurchases.PurchasesData) {
            this.view.showItems(SummaryMapper.map(purchases))
        } else if (purchases == Homepage.MyPurchases.EmptyPurchases) {
            this.view.hideRefresh()
        }
        if (homepage.promotions.isEmpty()) {
            this.view.openStore()
        } else {
            this.view.updateCategories(homepage.promotions)
        }
        if (homepage.news.isEmpty()) {
            this.view.showHeader()
        } else {
            this.view.showCategories(homepage.news)
        }
        // The dialog is dismissed only when purchases, promotions and news are all empty.
        if (homepage.myPurchases is Homepage.MyPurchases.EmptyPurchases && homepage.promotions.isEmpty() && homepage.news.isEmpty()) {
            this.view.dismissDialog()
        }
        // Shortcuts are reloaded after every non-lead homepage; the lead-user path never reloads
        // them.
        refreshShortcuts()
        this.view.showEmptyState()
    }

    /**
     * Shows the given shortcuts.
     *
     * @param shortcuts Shortcuts to show.
     */
    fun updateShortcuts(shortcuts: Shortcuts) {
        onShortcutsRetrieved(shortcuts)
    }


    /**
     * Shows the shortcuts with the current editable, hint and lead-user flags.
     *
     * @param shortcuts Shortcuts to show.
     */
    private fun onShortcutsRetrieved(shortcuts: Shortcuts) {
        // Null flags are passed to the view as false.
        this.view.showLoans(shortcuts, this.isEditable ?: false, this.showHint ?: false, this.isLeadUser ?: false)
    }

    /**
     * Reloads the cached locals and then the details of the first local.
     *
     * @param store Local to look up in the details, or null if not available.
     */
    private fun loadLocals(store: LocalStores?) {
        // This uses the same false setting as onViewAttached; refreshLocals passes true instead.
        this.getCachedLocalsInteractor.setEnabled(false)
        execute(this.getCachedLocalsInteractor, { response -> this.loadLocalDetails(response, store) })
    }

    /**
     * Fetches detailed information for a local store.
     *
     * @param id Local identifier to fetch details for.
     *
     * Configures the cached local details interactor and executes to fetch
     * and handle local details.
     */
    private fun fetchLocalDetails(id: String) {
        this.getCachedLocalDetailsInteractor.configure(id, true)
        execute(this.getCachedLocalDetailsInteractor, this::getLocalDetailSuccess)
    }

    /**
     * Reloads the locals list.
     *
     * Logs out, enables refresh, and loads locals list from cache.
     */
    fun refreshLocals() {
        // Logout is called on the view before the locals are reloaded.
        this.view.logout()
        this.getCachedLocalsInteractor.setEnabled(true)
        execute(this.getCachedLocalsInteractor, this::onLocalsRetrieved)
    }

    /**
     * Refreshes shortcuts.
     */
    fun refreshShortcuts() {
        loadShortcuts()
    }

    /**
     * Handles the case of no locals.
     *
     * Resets the screen sections, shows the loader and loads the lead-user homepage.
     */
    private fun showNoLocals() {
        this.view.finishScreen()
        this.view.openCheckout()
        this.view.hideRefresh()
        this.view.openStore()
        this.view.showHeader()
        this.view.showLoader()
        // With no locals, the homepage is requested with an empty local id.
        this.loadHomepage("", this.isLeadUser ?: false, this.imageUrl, this::onLeadUserHomepageRetrieved)
    }

    /**
     * Displays locals with homepage for users without lead access.
     *
     * @param locals Locals result containing first local information.
     *
     * If first local is found, updates selected ID, shows its points and
     * fetches details of the first local. Otherwise closes screen.
     * Shows retry button and loads homepage for non-lead users.
     */
    private fun showLocalsWithHomepage(locals: LocalsResult) {
        val firstLocal = locals.firstLocal
        if (firstLocal != null) {
            // The first local must have a non-null id and totalPoints; !! throws
            // NullPointerException otherwise.
            val id: String = firstLocal.id!!
            this.selectedId = id
            this.view.showStep(firstLocal.totalPoints!!)
            fetchLocalDetails(id)
        } else {
            this.view.finishScreen()
        }
        // Retry is shown and the homepage is loaded whether or not a first local exists.
        this.view.showRetry()
        val localId = locals.firstLocalId
        val isChain = locals.firstLocal?.isChain ?: false
        // The homepage is keyed by the local's id, as the details fetch above is.
        this.loadHomepage(localId, isChain, locals.firstLocal?.pdvId, this::onNonLeadUserHomepageRetrieved)
    }

    /**
     * Sets the selected local.
     *
     * @param local Local to select.
     *
     * Clears the state, saves new selection, then loads profile information.
     */
    fun setSelectedLocal(local: LocalStores?) {
        this.view.logout()
        // selectedLocal must be set before the profile loads, because getProfileInfoSuccess and
        // the later details lookup read it.
        this.selectedLocal = local
        loadProfileInfo()
    }

    /**
     * Loads profile information to determine the type of content to display.
     */
    fun loadProfileInfo() {
        execute(this.getProfileInfoInteractor, this::getProfileInfoSuccess)
    }

    /**
     * Called when the view is attached.
     *
     * Resets the sections and loads the cached locals list without refresh.
     */
    override fun onViewAttached() {
        this.view.hideRefresh()
        this.view.openStore()
        this.view.showHeader()
        this.view.logout()
        // The cached locals load uses false here; refreshLocals sets it to true before loading.
        this.getCachedLocalsInteractor.setEnabled(false)
        execute(this.getCachedLocalsInteractor, this::onLocalsRetrieved)
    }

}
