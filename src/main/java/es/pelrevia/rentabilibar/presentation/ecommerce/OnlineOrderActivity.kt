/*
 * Runs an online-ordering screen that a presenter fills in. In onCreate the activity attaches
 * itself to EcommercePresenter as the OnlineOrderView and asks for the locals. The presenter then
 * calls back the show/hide methods to switch sections, set text, fill the two lists, play video
 * and open dialogs. Store taps go back through presenter.selectItem, and navigation happens in
 * onLocalSelected or openStoreDetail. Three fields carry state between calls: pendingOrder waits
 * for a local to be chosen, resumeRefresh asks for one reload on the next onResume, and
 * showAllStores sets whether the store list is cut to two entries.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce

import app.common.playUrl
import app.common.preparePlayer
import common.PlayerHolder
import app.list.DescriptionAdapter
import app.list.StoreAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OnlineOrderActivityBinding
import app.ui2.ChatLauncher
import app.ui2.DialogType
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import javax.inject.Inject
import links.LinkSpannableBuilder
import app.model4.LocalDescription
import app.model4.LocalStores
import app.model4.LocalSuccessActivationModal
import app.model4.TrackingModel
import app.model4.UserModel
import app.model6.LocalsResult
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils
import app.view.ext.TextStyler
import app.view.ext.ViewVisibility

class OnlineOrderActivity : BaseOnlineOrderActivity(), OnlineOrderView{
    /**
     * Callers building the intent get the keys through these getters, so they use the same strings
     * that getIntentLocal and shouldOpenChatbot read.
     */
    companion object {
        fun getOpenChatbotExtraKey(): String = EXTRA_OPEN_CHATBOT
        fun getFromSectionExtraKey(): String = EXTRA_FROM_SECTION

        private var EXTRA_OPEN_CHATBOT = "open_chatbot"
        private var EXTRA_FROM_SECTION = "extra_from_section"
    }

    @Inject lateinit var presenter: EcommercePresenter
    @Inject lateinit var imageLoader: ImageLoader

    lateinit var binding: OnlineOrderActivityBinding
    private lateinit var adapter: StoreAdapter
    /**
     * Set only through setPendingOrder and passed on unchanged to the store activation screen in
     * onLocalSelected; it stays null if the presenter never sets it.
     */
    private var pendingOrder: LocalSuccessActivationModal? = null
    /**
     * Set to true only when the validation dialog's accept button opens the chat, so the next
     * onResume reloads the locals once and then clears it.
     */
    private var resumeRefresh = false
    /**
     * When false the list shows the first two stores. The show-all button flips it, and it is kept
     * across later showStoreList calls, so a re-render keeps the expanded or collapsed state.
     */
    private var showAllStores = false

    private lateinit var descriptionAdapter: DescriptionAdapter

    override fun getLayoutResId(): Int = R.layout.activity_online_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnlineOrderActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attached before selectItem, loadProfileInfo and refreshLocals below, so the presenter
        // has a view to report to from the first call.
        presenter.attachView(this)

        setupToolbar()

        // A store passed in the intent under the from-section key is selected before the locals
        // load; with no such extra nothing is selected.
        getIntentLocal()?.let { presenter.selectItem(it) }

        // Runs only when the intent carries the open-chatbot flag as true; a missing extra counts
        // as false.
        if (shouldOpenChatbot()) {
            presenter.loadProfileInfo()
        }

        // The first load always passes false; true is passed only from onResume after a return
        // from the chat.
        presenter.refreshLocals(false)
    }
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // The video plays on until the screen goes away.
        PlayerHolder.INSTANCE.release()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreenView(
            context = this,
            screenTitle = AnalyticsKeys.getTitleDistributorStore(),
            screenModal = AnalyticsKeys.getPathDistributorStore(),
            reference = AnalyticsKeys.getScreenDistributorStore()
        )

        if (resumeRefresh) {
            // The argument is read while the flag is still true, then the flag is reset, so each
            // return from the chat gives exactly one refresh with true.
            presenter.refreshLocals(resumeRefresh)
            resumeRefresh = false
        }

        // Re-read on every resume, so a change to the stored flag takes effect when the user comes
        // back to this screen.
        updateScreenshotPolicy()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setBackAction { finish() }
            setSectionTitleRes(R.string.toolbarTitle_onlineOrder)
        }
    }

    private fun updateScreenshotPolicy() {
        val sharedPref = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        // A missing key reads as false, so screenshots are passed as not allowed unless the flag
        // was stored as true.
        val allowed = sharedPref.getBoolean("screenShotPermise", false)

        WindowUtils.setScreenshotsAllowed(window, allowed)
    }

    /**
     * Hides the content and shows the progress bar. showContentAndHideLoading does the reverse,
     * and showProgress shows the bar without hiding the content.
     */
    override fun showLoading() {
        ViewVisibility.hide(binding.scrollContent)
        ViewVisibility.show(binding.progressBar)
    }

    override fun showContentAndHideLoading() {
        ViewVisibility.show(binding.scrollContent)
        ViewVisibility.hide(binding.progressBar)
    }

    override fun showContent() {
        ViewVisibility.show(binding.scrollContent)
    }

    override fun hideContent() {
        ViewVisibility.hide(binding.scrollContent)
    }

    override fun showValidatePlaceholder() {
        ViewVisibility.show(binding.validatePlaceholder.root)
    }

    override fun hideValidatePlaceholder() {
        ViewVisibility.hide(binding.validatePlaceholder.root)
    }

    override fun showProgress() {
        ViewVisibility.show(binding.progressBar)
    }

    /**
     * Unlike the title and the other text sections, a null description still shows the view, with
     * empty text.
     */
    override fun showDescription(description: String?) {
        ViewVisibility.show(binding.descriptionTitle)
        binding.descriptionTitle.text = description
    }

    override fun hideDescription() {
        ViewVisibility.hide(binding.descriptionTitle)
    }

    /**
     * A null title leaves the view as it was, visible or not; only hideTitle hides it. The
     * subtitle, help, stock, info and footer methods follow the same rule.
     */
    override fun showTitle(title: String?) {
        title?.let {
            ViewVisibility.show(binding.titleText)
            binding.titleText.text = it
        }
    }

    override fun hideTitle() {
        ViewVisibility.hide(binding.titleText)
    }

    override fun showSubtitle(subtitle: String?) {
        subtitle?.let {
            ViewVisibility.show(binding.subtitleText)
            binding.subtitleText.text = it
        }
    }

    override fun hideSubtitle() {
        ViewVisibility.hide(binding.subtitleText)
    }

    override fun showHelp(text: String?) {
        text?.let {
            ViewVisibility.show(binding.helpText)
            // Emails go to navigator.sendEmail and log a click event with the address. Plain links
            // open in the external browser. Phone numbers open the dialer and log an event with
            // the number. Web links open in the in-app webview with an empty title.
            val spanned = LinkSpannableBuilder(this, it)
                .onEmailClick { email ->
                    navigator.sendEmail(this, email)

                    AnalyticsTracker.logEvent(
                        context = this,
                        eventTitle = AnalyticsKeys.getEventClickEmail(),
                        paramsList = listOf(TrackingModel(key = "email", value = email))
                    )
                }
                .onLinkClick { url -> navigator.openExternalWebBrowser(this, url) }
                .onPhoneClick { phone ->
                    navigator.dialPhone(this, phone)

                    AnalyticsTracker.logEvent(
                        context = this,
                        eventTitle = AnalyticsKeys.getEventOpenDialer(),
                        paramsList = listOf(TrackingModel(key = "telefono", value = phone))
                    )
                }
                .onWebClick { url -> navigator.openWebview(this, "", url) }
                .build()

            binding.helpText.text = spanned
            // Runs after the spanned text is set, so the link handling applies to the text built
            // above.
            TextStyler.linkify(binding.helpText)
        }
    }

    override fun hideHelp() {
        ViewVisibility.hide(binding.helpText)
    }

    override fun showStock(stock: String?) {
        stock?.let {
            ViewVisibility.show(binding.stockText)
            // Uses the same click handlers and tracking events as showHelp, but writes to
            // stockText.
            val spanned = LinkSpannableBuilder(this, it)
                .onEmailClick { email ->
                    navigator.sendEmail(this, email)

                    AnalyticsTracker.logEvent(
                        context = this,
                        eventTitle = AnalyticsKeys.getEventClickEmail(),
                        paramsList = listOf(TrackingModel(key = "email", value = email))
                    )
                }
                .onLinkClick { url -> navigator.openExternalWebBrowser(this, url) }
                .onPhoneClick { phone ->
                    navigator.dialPhone(this, phone)

                    AnalyticsTracker.logEvent(
                        context = this,
                        eventTitle = AnalyticsKeys.getEventOpenDialer(),
                        paramsList = listOf(TrackingModel(key = "telefono", value = phone))
                    )
                }
                .onWebClick { url -> navigator.openWebview(this, "", url) }
                .build()

            binding.stockText.text = spanned
            TextStyler.linkify(binding.stockText)
        }
    }

    override fun hideStock() {
        ViewVisibility.hide(binding.stockText)
    }

    override fun showInfo(info: String?) {
        info?.let {
            ViewVisibility.show(binding.infoText)
            binding.infoText.text = it
        }
    }

    override fun hideInfo() {
        ViewVisibility.hide(binding.infoText)
    }

    override fun showFooter(footer: String?) {
        footer?.let {
            ViewVisibility.show(binding.footerText)
            binding.footerText.text = it
        }
    }

    override fun hideFooter() {
        ViewVisibility.hide(binding.footerText)
    }

    override fun hideVideo() {
        ViewVisibility.hide(binding.videoPlayer)
    }

    /**
     * Each call builds a new layout manager and adapter, replacing the ones from earlier calls. If
     * stores is null the list is left as it was, but the button is still wired to that null list.
     */
    override fun showStoreList(stores: List<LocalStores>?) {
        stores?.let {
            val layoutManager = LinearLayoutManager(this)

            binding.storesList.layoutManager = layoutManager
            adapter = StoreAdapter(
                storeClickListener = { store -> presenter.selectItem(store) },
                imageLoader = imageLoader
            )
            binding.storesList.adapter = adapter
            if (showAllStores) {
                adapter.submitList(it)
            } else {
                // Collapsed list shows only the first two stores
                adapter.submitList(it.take(2))
            }
        }

        // The listener keeps this call's list. For example, with five stores and the list
        // collapsed, two rows show; one tap shows all five, and a second tap shows the first two
        // again.
        binding.showAllButton.setOnClickListener { view ->
            toggleStoresList(stores, view)
        }
    }

    override fun showStores() {
        ViewVisibility.show(binding.storesList)
    }

    override fun hideStores() {
        ViewVisibility.hide(binding.storesList)
    }

    override fun showShowAllButton() {
        ViewVisibility.show(binding.showAllButton)
    }

    override fun hideShowAllButton() {
        ViewVisibility.hide(binding.showAllButton)
    }

    override fun showDescriptionList(descriptions: List<LocalDescription>?) {
        // The list view is shown even when descriptions is null; in that case no adapter is
        // created and nothing is submitted.
        ViewVisibility.show(binding.descriptionList)

        descriptions?.let {
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.descriptionList.layoutManager = layoutManager
            descriptionAdapter = DescriptionAdapter(imageLoader)
            binding.descriptionList.adapter = descriptionAdapter
            descriptionAdapter.submitList(it)
        }
    }

    override fun hideDescriptionList() {
        ViewVisibility.hide(binding.descriptionList)
    }

    override fun showPlayButton(imageUrl: String?, videoUrl: String?) {
        ViewVisibility.show(binding.playButton)
        imageLoader.load(binding.playButton, imageUrl, 150)
        // A tap only forwards videoUrl to the presenter through onVideoClicked. The player view
        // appears only if the presenter later calls playVideo.
        binding.playButton.setOnClickListener(fun(view: View) {
            onVideoClicked(videoUrl, view)
        })
    }

    override fun hidePlayButton() {
        ViewVisibility.hide(binding.playButton)
    }

    override fun showValidationAlert(userModel: UserModel) {
        // The dialog text is the two string resources joined by a blank line.
        val alertLocalValidateMessage =
            getString(R.string.alert_local_validate_text) + "\n\n" + getString(
                R.string.local_needValidation_text_without_bullets_modal)

        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.SECURITY,
            title = getString(R.string.alert_local_validate_title),
            description = alertLocalValidateMessage,
            btnTextAccept = getString(R.string.chatbot_alert_validate),
            btnTextCancel = getString(R.string.chatbot_alert_close),
            onclickAccess = {
                ChatLauncher.showChat(this, userModel)
                resumeRefresh = true
            }
        )
    }

    override fun setPendingOrder(pendingOrderModel: LocalSuccessActivationModal?) {
        pendingOrder = pendingOrderModel
    }

    override fun playVideo(videoUrl: String?) {
        // With a null URL nothing happens, and the player view keeps whatever visibility it had.
        videoUrl?.let {
            ViewVisibility.show(binding.videoPlayer)

            // Init runs on every playVideo call. The player is fetched twice, and each use is
            // skipped on its own if the holder has no player.
            PlayerHolder.INSTANCE.initialize(applicationContext)
            PlayerHolder.INSTANCE.player?.let { player ->
                player.preparePlayer(
                    playerView = binding.videoPlayer,
                    useShutterControlForFullscreen = false,
                    autoStart = true,
                )
            }
            PlayerHolder.INSTANCE.player?.let { player ->
                player.playUrl(applicationContext, it)
            }
        }
    }

    override fun onLocalSelected(
        localSelected: String?,
        store: LocalStores?
    ) {
        navigator.openStoreActivation(this, localSelected, store, pendingOrder)
        // The screen is finished after the activation screen opens, so going back does not return
        // here.
        finish()
    }

    override fun openStoreDetail(
        url: String?,
        cookies: String?,
        storeName: String?,
        clientCode: String?,
        localId: String?,
        store: LocalStores?
    ) {
        // storeName is passed twice: once as the title, empty when null, and once as its own
        // nullable argument.
        navigator.openOnlineOrderWebview(this, storeName.orEmpty(), url, localId, store, cookies, storeName, clientCode)
    }

    override fun trackStoreClick(localName: String, localId: String, store: LocalStores?, isRedirect: Boolean) {
        // tienda_activa is "si" when isRedirect is true and "no" otherwise; a null store sends a
        // null pdv_afiliacion value.
        AnalyticsTracker.logEvent(
            context = this,
            eventTitle = "click_ir_a_tienda",
            paramsList = listOf(
                TrackingModel(key = "nombre", value = localName),
                TrackingModel(key = "pk_id", value = localId),
                TrackingModel(key = "pdv_afiliacion", value = store?.name),
                TrackingModel(key = "tienda_activa", value = if (isRedirect) "si" else "no")
            )
        )
    }

    private fun retryLoad() {
        // Closes every open dialog before opening the login screen.
        modalDialog.dismissAll(this)
        navigator.openLogin(this)
    }

    override fun setupToolbarActions(locals: LocalsResult) {
        // Used only as the section's refresh callback. After the selector dialog's callback runs,
        // the loading state is shown and the locals are reloaded with false.
        fun onRefreshClicked() {
            navigator.showLocalSelectorDialog(this) {
                showLoading()
                presenter.refreshLocals(false)
            }
        }

        binding.toolbar.updateSection(locals) { onRefreshClicked() }
    }

    private fun toggleStoresList(stores: List<LocalStores>?, view: View) {
        // The labels and arrow icon are set only here, so they change only on a tap and are not
        // set when a new list is submitted.
        showAllStores = !showAllStores

        if (showAllStores) {
            binding.showAllText.text = "Ver menos tiendas"
            binding.showAllIcon.setImageResource(R.drawable.ic_arrow_red_top)
            adapter.submitList(stores)
        } else {
            binding.showAllText.text = "Ver más tiendas"
            binding.showAllIcon.setImageResource(R.drawable.ic_arrow_red_down)
            adapter.submitList(stores?.take(2))
        }
    }

    private fun onVideoClicked(videoUrl: String?, view: View) {
        presenter.showMessage(videoUrl)
    }

    override fun showApiError(error: ApiError) {
        // The base handling runs first. The content is then shown and the progress bar hidden for
        // every error, so the loading state never stays on.
        super.showApiError(error)
        showContentAndHideLoading()
        // active must be exactly false, so null does not match. Only with code 700 does retryLoad
        // run, 3000 ms later.
        if (error.active == false && error.code == 700 ) {
            Handler().postDelayed({ retryLoad() }, 3000)
        }
    }

    override fun hideListTitle() {
        ViewVisibility.hide(binding.listTitleSection)
    }

    private fun getIntentLocal(): LocalStores? {
        // Returns the LocalStores parcelable stored under the from-section key, or null when the
        // intent has none.
        return intent.getParcelableExtra(EXTRA_FROM_SECTION)
    }

    private fun shouldOpenChatbot(): Boolean = intent.getBooleanExtra(EXTRA_OPEN_CHATBOT, false)
}
