/*
 * Drives the home screen through interactors run by the base presenter's execute, whose results go
 * to HomeView callbacks. Deep links arrive via handleIntent or storeDeepLink and wait in
 * pendingDeepLink until processPendingDeepLink routes them through handleDeepLink. Solution and
 * gift targets from a link are kept for the screens that open later. The loaded locals feed the
 * side menu, the issue lists and the tracking, whose uuid and coordinates the screen sets. detach
 * cancels the query interactors before dropping the view.
 */
package es.pelrevia.rentabilibar.presentation.home

import android.content.Intent
import android.net.Uri
import app.common.formatTimestamp
import app.model4.DomainModel
import app.model4.PromoModel
import app.model6.ConfigResult
import app.model6.DeepLinkResult
import app.model6.ProductDetailResult
import app.model6.LocalsResult
import app.session.HomeDependencyFactory
import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetConfigInteractor
import app.usecases.GetDeepLinkInteractor
import app.usecases.GetProductDetailInteractor
import app.usecases.LogoutInteractor
import app.usecases.ResetVersionConfigInteractor
import app.usecases.SendAnalyticInteractor
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionCategory
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import promolist.PromoSection

/**
 * Presenter of the home screen (HomeActivity): the sections of the bottom bar, the side menu
 * filled from the user's locals, the version message of the config, the deep links the screen is
 * opened with, and the tracking of the promotion and gift lists.
 */
class HomePresenter(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getConfigInteractor: GetConfigInteractor<ConfigResult>,
    private val resetVersionConfigInteractor: ResetVersionConfigInteractor<DomainModel>,
    private val getDeepLinkInteractor: GetDeepLinkInteractor<DeepLinkResult>,
    private val logoutInteractor: LogoutInteractor<DomainModel>,
    private val sendAnalyticInteractor: SendAnalyticInteractor<DomainModel>,
    private val sessionManager: HomeDependencyFactory,
    private val getProductDetailInteractor: GetProductDetailInteractor<ProductDetailResult>,
) : BasePresenter<HomeView>() {

    /** The last locals received; null until the first load ends. */
    private var locals: LocalsResult? = null

    /** A deep link the screen was opened with, waiting until the home content is shown. */
    private var pendingDeepLink: String? = null

    /** The solutions destination a deep link asked for, used the next time solutions open. */
    private var pendingSolution: SolutionCategory? = null

    /** Whether the screen has come to the front (false while it is being set up). */
    private var swipeEnabled = false

    /** Promotions already tracked since the last local change, by id. */
    private val trackedPromotions = mutableSetOf<String>()

    /**
     * Tracking parameters the screen sets; until then the uuid is empty and the coordinates read
     * "0.0".
     */
    private var uuid: String = ""
    private var latitude: String = "0.0"
    private var longitude: String = "0.0"

    fun attach(view: HomeView) = attachView(view)

    /**
     * Cancels the three query interactors first, so none of them delivers into a detached view.
     */
    fun detach() {
        getCachedLocalsInteractor.cancel()
        getConfigInteractor.cancel()
        getDeepLinkInteractor.cancel()
        detachView()
    }

    /** The last intent whose link was kept, so that the same intent handled again opens it only once. */
    private var storedIntent: Intent? = null

    /** The local a link to the gifts asked for (the "deeplink_extra_localid" extra). */
    private var pendingLocalId: String? = null

    /**
     * Keeps the link the screen was opened with, if any, for later: a notification's route in the
     * "deeplink_extra" extra, or else the intent's data URI.
     */
    fun storeDeepLink(intent: Intent) {
        // An identity check, not equals: the same Intent object passed twice is stored once, so a
        // link that was already processed is not queued again.
        if (intent === storedIntent) return
        storedIntent = intent
        // The local id is replaced on every new intent, even by null, whereas pendingDeepLink
        // keeps its old value when the intent carries no link.
        pendingLocalId = intent.getStringExtra("deeplink_extra_localid")
        (intent.getStringExtra("deeplink_extra") ?: intent.dataString)
            ?.takeIf { it.isNotEmpty() }?.let { pendingDeepLink = it }
    }

    /**
     * A new or first intent: its deep link is kept, and with_refresh reloads the locals from the
     * server instead of the cache.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        storeDeepLink(intent)
        // The extra defaults to false, so only intents that ask for it bypass the cache.
        if (intent.getBooleanExtra("with_refresh", false)) {
            reloadLocals()
        }
    }

    /**
     * Passes true with no item and no local, whereas showGiftsWithFilter passes false and a local
     * id.
     */
    fun navigateToSection(target: HomeActivity.OpenTarget) {
        when (target) {
            HomeActivity.OpenTarget.MY_GIFTS -> view.showMyGiftDetail(true, null, null)
        }
    }

    /**
     * Starts both requests together. Their results arrive independently, so neither view callback
     * can assume the other has run.
     */
    fun loadHomeData() {
        loadCachedLocals()
        loadConfig()
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    fun loadCachedLocals() {
        // Both load paths share one interactor, so the flag is set before each run: false here
        // serves cached locals, and reloadLocals sets true to read from the server.
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::onLocalsLoaded)
    }

    private fun reloadLocals() {
        getCachedLocalsInteractor.setEnabled(true)
        execute(getCachedLocalsInteractor, ::onLocalsLoaded)
    }

    /**
     * The toolbar gets the local selector, the side menu the selected local's name and points and
     * its business manager's contact details (the section is hidden when it has none).
     */
    private fun onLocalsLoaded(result: LocalsResult) {
        locals = result
        view.showUserProfile(result)
        // Prefers firstLocal and falls back to the first in the list. With no locals the screen
        // stops loading instead of filling the menu header.
        val local = result.firstLocal ?: result.locals.firstOrNull()
        if (local == null) {
            view.finishLoading()
        } else {
            view.showDialogMessage(local.name.orEmpty(), (local.totalPoints ?: 0).toString())
        }
        // With no local there is no manager either, so the contact section is hidden in that case
        // too.
        val manager = local?.businessManager
        if (manager == null) {
            view.showNoConnection()
        } else {
            view.showLoading()
            view.showName(manager.name)
            view.showUrl(manager.phone)
            view.showSnackbarMessage(manager.email)
        }
    }

    /** A version message in the config is shown to the user. */
    fun loadConfig() {
        // Only a config that carries a version message reaches the view; a missing config or
        // message does nothing.
        execute(getConfigInteractor, { result: ConfigResult ->
            result.config?.versionMessage?.let { view.showSection(it) }
        })
    }

    /** The version message was accepted: it is stored so it is not shown again. */
    fun markMessageRead(messageId: String) {
        // The id must be set before execute, because the interactor reads it when it runs.
        resetVersionConfigInteractor.setMessageId(messageId)
        execute(resetVersionConfigInteractor)
    }

    fun isLocalsEmpty(): Boolean = locals?.hasNoLocals ?: true

    /** Opens the link the screen was opened with, once, if there is one. */
    fun processPendingDeepLink() {
        val deepLink = pendingDeepLink ?: return
        // Cleared before routing, so the same link cannot be opened twice.
        pendingDeepLink = null
        handleDeepLink(deepLink)
    }

    /** Opens the deep link kept in the session (for instance before a login), if any. */
    fun handleAppDeepLink() {
        execute(getDeepLinkInteractor, { result: DeepLinkResult ->
            if (result.deepLink.isNotEmpty()) {
                // The stored link is cleared before routing, so it opens once.
                sessionManager.setDeepLink("")
                handleDeepLink(result.deepLink)
            }
        })
    }

    /**
     * Routes a deep link (scheme://section/.../id, or a notification's relative route section/.../id)
     * to its section; its last segment names the item. A web link opens in the browser and anything
     * else is ignored.
     */
    fun handleDeepLink(deeplink: String) {
        val uri = Uri.parse(deeplink)
        // Web links go to the view as they are and skip the routing below.
        if (uri.scheme == "http" || uri.scheme == "https") {
            view.showSubtitle(deeplink)
            return
        }
        val segments = listOfNotNull(uri.host) + uri.pathSegments
        // The id is the last segment after the section, so "gifts/a/b" gives "b" and a bare
        // "gifts" gives null.
        val id = segments.drop(1).lastOrNull()
        // Unknown sections match no branch and are ignored. A gifts link without its own id falls
        // back to the local id kept from the intent extra.
        when (segments.firstOrNull()) {
            "home" -> view.hideSearch()
            "gifts" -> view.navigateToGifts(id ?: pendingLocalId)
            "promotions" -> view.showPromosSection(PromoSection.NEW, id)
            "articles", "news" -> view.navigateToNews(id)
            "products" -> if (id == null) view.showPromotionsList() else {
                // A product's link opens that product, loaded by its slug.
                getProductDetailInteractor.setProductSlug(id)
                // Opening waits for the detail request, and the product from its result goes to
                // showOrder.
                execute(getProductDetailInteractor, { result: ProductDetailResult -> view.showOrder(result.product) })
            }
            "solutions", "soluciones" -> {
                // The destination is kept rather than opened here: showSolutions brings the screen
                // up and showSelectedSolution later takes it. A bare link clears any earlier
                // destination.
                pendingSolution =
                    if (id == null) null
                    else SolutionCategory(SolutionCategory.SolutionType.SOLUTION_DETAIL, id)
                view.showSolutions()
            }
            "issues" -> view.hideOffers()
            "points" -> view.showPoints(id)
            "purchases" -> view.showPrompt()
            "pincode", "pincodes" -> view.showCode(id.orEmpty())
            "profile" -> view.hideNewsSection()
            "locals" -> view.navigateToProfileLocals(false)
            "users" -> if (id == "premises") view.openPremises() else view.navigateToUserManagement(false)
            "order" -> view.showOnlineOrder()
        }
    }

    fun showHome() = view.hideSearch()

    /** Reloads the locals from the server; the home content follows them. */
    fun showFullscreenList() = reloadLocals()

    /** The issues section as the list of the user's locals. */
    fun showLocalsIssues() = view.showIssuesList(locals?.locals ?: ArrayList())

    /** The issues section refreshed: the locals are read again from the server. */
    fun showIssuesScreen() = reloadLocals()

    /** The full issues screen. */
    fun showIssues() = view.showHome()

    fun showArticlesScreen() = view.navigateToNews(null)

    fun refreshArticles() = view.reloadNews()

    /** Opens solutions at the destination a deep link asked for, or at its start. */
    fun showSelectedSolution() {
        val solution = pendingSolution
        // Taken only once, so a later opening without a new deep link starts solutions at its
        // start (null).
        pendingSolution = null
        view.showSolution(solution)
    }

    fun refreshSolutions() = view.hideDialog()

    fun showGiftsWithFilter(localId: String?) = view.showMyGiftDetail(false, null, localId)

    fun showGiftsScreen() = view.clearNotifications()

    fun showNewPromotions() = view.showPromosSection(PromoSection.NEW, null)

    fun showPromotionsToolbar() = view.closeDrawer()

    /** Another local was chosen: its promotions are new to tracking and the section shown reloads. */
    fun clearPromotions() {
        // Clearing the set lets the same promotion be tracked again for the new local.
        trackedPromotions.clear()
        view.showDialog()
    }

    fun setTrackingUuid(uuid: String) {
        this.uuid = uuid
    }

    fun setLatitude(latitude: String) {
        this.latitude = latitude
    }

    fun setLongitude(longitude: String) {
        this.longitude = longitude
    }

    /** A promotion opened from the list is tracked once per local. */
    fun trackPromotion(promo: PromoModel) {
        // Keyed by id, else by slug; a promotion with neither is not tracked.
        val key = promo.id ?: promo.slug ?: return
        // Set.add returns false for a key already present, so a repeated click sends nothing.
        if (!trackedPromotions.add(key)) return
        sendTracking("promocion_click", "&slug=${promo.slug}&tipo=${promo.type}")
    }

    fun trackGiftList() = sendTracking("regalos_listado", "")

    private fun sendTracking(event: String, extra: String) {
        // One timestamp serves both the cb parameter and the formatted timestamp, so the two
        // always agree.
        val time = System.currentTimeMillis()
        // Null before locals load or without a firstLocal, and string interpolation then writes
        // the text "null".
        val premiseId = locals?.firstLocal?.id
        // extra must start with "&", as trackPromotion's does, since it is appended right after
        // id_premise; for example "...&id_premise=7&slug=x&tipo=y&latitud=...".
        val urlBase = "track?uuid=${uuid}&kid=1&cb=${time}&evento=${event}&id_premise=${premiseId}" +
            "${extra}&latitud=${latitude}&longitud=${longitude}&timestamp=${formatTimestamp(time)}&origin=app_ren"
        sendAnalyticInteractor.setUrls(urlBase, "${uuid}/transp.gif")
        execute(sendAnalyticInteractor)
    }

    /** Ends the session and goes back to the login, closing the screens below it. */
    fun logout() {
        // The progress is hidden only in the success callback, after which the login opens.
        view.showProgress()
        execute(logoutInteractor, onSuccess = {
            view.hideProgress()
            LoginActivity.start(true)
        })
    }
}
