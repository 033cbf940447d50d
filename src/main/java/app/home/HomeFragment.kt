/*
 * A Hilt-injected fragment that acts as the view for HomePresenter. Each interface override shows,
 * hides or fills a section of the bound layout, or hands off to Navigator. onViewCreated binds the
 * layout, attaches itself to the presenter and then wires static lists and click listeners. Clicks
 * on promotions, news, shortcuts and lead content go to deeplinkCallback or retryCallback, which
 * stay no-ops until the host sets them. sessionModel is stored by showTraining and read later by
 * showProductDetail.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.binding.StoreBinding
import app.common.AnalyticsTracker
import app.model4.Homepage
import app.model4.LocalStores
import app.model4.LocalSuccessActivationModal
import app.model4.Shortcuts
import app.model4.TrackingModel
import app.model4.UserModel
import app.navigation2.Navigator
import app.ui.common.AdBannerHelper
import app.ui2.DialogHelper
import app.view.ext.ChipBinder
import app.view.ext.CountFormatter
import app.view.ext.HtmlFormatter
import app.view.ext.TextStyler
import app.view.ext.setHtmlText
import app.view.ext.hide
import app.view.ext.invisible
import app.view.ext.show

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.widget.ChipWithRemoteIcon
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

@AndroidEntryPoint
class HomeFragment : HiltFragment(), PurchaseView {

    companion object {
        fun newInstance() = HomeFragment()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var formatter: DialogHelper

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned in onViewCreated. Any view method that runs earlier throws
     * UninitializedPropertyAccessException, because every override reads it.
     */
    lateinit var binding: StoreBinding
    private var pendingReload = false
    /**
     * Stays null until showTraining runs. It is forwarded unchanged to openStoreActivation, so a
     * store activation opened before that passes null.
     */
    private var sessionModel: LocalSuccessActivationModal? = null
    /**
     * Starts as a no-op, so the promotions "see all" click does nothing until the host calls
     * setRetryCallback.
     */
    private var retryCallback: () -> Unit = {}
    /**
     * Starts as a no-op. Every click path that emits a deeplink string goes through this callback
     * and is dropped until the host calls setDeeplinkCallback.
     */
    private var deeplinkCallback: (String) -> Unit = {}

    /**
     * Hides the ecommerce "see all" text and shows the store card. reloadScreen hides the card
     * again, and dismissDialog hides both.
     */
    override fun showSuccess() {
        binding.textEcommerceSeeAll.hide()
        binding.cvStore.show()
    }

    override fun hideLoader() {
        binding.textEcommerceSeeAll.show()
        binding.recyclerEcommerce.show()
    }

    /**
     * The ?. calls skip these views when the bound layout lacks them. The card click only
     * navigates while the fragment has an activity.
     */
    override fun showLoader() {
        binding.layoutAddLocalHeader?.show()
        binding.cardAddLocal?.setOnClickListener { activity?.let { navigator.openLocalCif(it) } }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun showProduct(store: LocalStores) {
        imageLoader.load(
            binding.logo,
            store.photoHome,
            150,
            R.drawable.placeholder_photo_rb
        )

        val code = store.discount?.code

        // The code is visible only when it is non-null and non-empty. A null discount gives null
        // == true, which is false, so the view is hidden.
        binding.tvStorePromoCode.isVisible = code?.isNotEmpty() == true
        binding.tvStoreCategory.text = "Accede a tu distribuidor"
        binding.tvStoreName.text = store.name
        // The label is rendered as HTML. A missing discount or label clears the text to null.
        binding.tvStorePromo.text = store.discount?.label?.let { HtmlFormatter.toSpanned(it) }
        binding.tvStorePromoCode.text = code

        // The tap only passes the store to the presenter, which decides what happens next.
        binding.rlStore.setOnClickListener {
            presenter.setSelectedLocal(store)
        }
    }

    /**
     * The userModel argument is not read; this only opens the online order screen.
     */
    override fun showBanner(userModel: UserModel) {
        activity?.let { navigator.openOnlineOrder(it) }
    }

    override fun showTrainingDetails(
        titulo: String?,
        description: String?,
        iconBtnPro: String?,
        txtBtnPro: String?,
        btnUrl: String?,
        store: LocalStores?
    ) {
        activity?.let {
            // Arguments follow openOnlineOrderWebview's parameter order. The second one is always
            // an empty string here, and the rest are passed through even when null.
            navigator.openOnlineOrderWebview(
                it,
                "",
                titulo,
                btnUrl,
                store,
                description,
                iconBtnPro,
                txtBtnPro
            )
        }
    }

    override fun finishScreen() {
        binding.groupCurrentPoints.hide()
    }

    private fun loadAdBanner() {
        binding.addBanner.root.show()

        AdBannerHelper.loadBanner(
            adView = binding.addBanner.adManagerAdView,
            containerView = binding.addBanner.root
        )
    }

    /**
     * Only stores the model; nothing is shown until showProductDetail uses it.
     */
    override fun showTraining(model: LocalSuccessActivationModal?) {
        sessionModel = model
    }

    override fun updateCategories(promotionsPreviews: List<Homepage.ContentPreview>) {
        // A new adapter replaces the old one on each call. Item clicks forward their string to
        // deeplinkCallback as it is when the click happens.
        binding.recyclerViewPromotions?.adapter = PromoAdapter(imageLoader, promotionsPreviews) {
            deeplinkCallback(it)
        }
        binding.groupPromos?.show()
    }

    override fun showCategories(newsPreviews: List<Homepage.ContentPreview>) {
        binding.viewPagerNews?.apply {
            adapter = SummaryAdapter(imageLoader, newsPreviews) {
                deeplinkCallback(it)
            }
            // Binds the dots indicator to this pager, which now holds the new adapter.
            binding.dotsIndicatorNews?.setViewPager2(this)
        }
        binding.groupNews?.show()
    }

    override fun showItems(data: List<Summary>) {
        binding.recyclerViewMyPurchases?.adapter = EntryAdapter(imageLoader, data)
        binding.groupMyPurchases?.show()
    }

    override fun trackStoreClickEvent(
        localName: String,
        localId: String,
        store: LocalStores?,
        isActive: Boolean
    ) {
        // Analytics gets the string "si" or "no" rather than a boolean.
        val active = if (isActive) "si" else "no"
        activity?.let {
            // Logged only while attached to an activity. pdv_afiliacion may be null when no store
            // is given.
            AnalyticsTracker.logEvent(
                it,
                eventTitle = "click_ir_a_tienda",
                paramsList = listOf(
                    TrackingModel("nombre", localName),
                    TrackingModel("pk_id", localId),
                    TrackingModel("pdv_afiliacion", store?.name),
                    TrackingModel("tienda_activa", active)
                )
            )
        }
    }

    override fun showProducts(stores: List<LocalStores>) {
        // The layout manager and adapter are rebuilt on every call, replacing any previous list
        // state.
        binding.recyclerEcommerce.layoutManager =
            LinearLayoutManager(
                binding.recyclerEcommerce.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        val storeAdapter = StoreAdapter({ store -> presenter.setSelectedLocal(store) }, imageLoader)
        binding.recyclerEcommerce.adapter = storeAdapter
        // Shows at most the first six stores: ten stores show six, three show three, and an empty
        // list shows nothing.
        storeAdapter.submitList(stores.take(6))
        // Sets the same listener that setupViews already installed.
        binding.textMyPurchasesSeeAll?.setOnClickListener {
            activity?.let { it1 -> navigator.openOnlineOrder(it1) }
        }
    }

    override fun openStore() {
        binding.groupPromos?.hide()
    }

    override fun hideKeyboard5() {
        binding.layoutEcommerce.hide()
    }

    override fun showNetworkError() {
        binding.layoutNoDataPlaceholder?.hide()
        binding.addBanner.root.show()
    }

    override fun showSnackbar() {
        binding.recyclerEcommerce.invisible()
    }

    override fun hideSnackbar() {
        binding.layoutLeadUserContent?.hide()
    }

    override fun showRetry() {
        binding.layoutAddLocalHeader?.hide()
    }

    override fun hideRefresh() {
        binding.groupMyPurchases?.hide()
    }

    override fun showHeader() {
        binding.groupNews?.hide()
    }

    /**
     * Dismisses the dialog only when the host activity is a HomeActivity. onStop also calls this.
     */
    override fun showEmptyState() {
        (activity as? HomeActivity)?.dismissDialog()
    }

    override fun reloadScreen() {
        binding.cvStore.hide()
    }

    override fun navigateBack() {
        binding.layoutEcommerce.show()
        binding.textEcommerceSeeAll.setOnClickListener {
            activity?.let {
                navigator.openOnlineOrder(it)
            }
        }
    }

    override fun openCheckout() {
        binding.scrollShortcuts?.hide()
    }

    override fun logout() {
        (activity as? HomeActivity)?.showLoadingDialog()
    }

    /**
     * Switches to the no-data state: the banner, ecommerce list, "see all" text and store card are
     * hidden, and the placeholder is shown.
     */
    override fun dismissDialog() {
        binding.addBanner.root.hide()
        binding.textEcommerceSeeAll.hide()
        binding.recyclerEcommerce.hide()
        binding.cvStore.hide()
        binding.layoutNoDataPlaceholder?.show()
    }

    override fun showLoans(
        shortcuts: Shortcuts,
        showPurchases: Boolean,
        showMemberGetMember: Boolean,
        showStepPurchases: Boolean
    ) {
        val list: MutableList<Shortcuts.UserShortcut> = mutableListOf()
        // The three filters keep the presenter's sort order and match by substring. For example,
        // with showPurchases=false, showMemberGetMember=true and showStepPurchases=true, deeplinks
        // containing "online-order" or "puntos" are dropped and "invitations" is kept.
        val sortedShortcuts = shortcuts.sortedUserShortcuts.filter {
            showMemberGetMember || !it.deeplink.contains("invitations")
        }
        val validShortcuts = sortedShortcuts.filter {
            showPurchases || !it.deeplink.contains("online-order")
        }.filter {
            // This condition is reversed from the other two: showStepPurchases=true removes
            // shortcuts whose deeplink contains "puntos".
            !showStepPurchases || !it.deeplink.contains("puntos")
        }

        list.addAll(validShortcuts)

        binding.chipGroupShortcuts?.apply {
            // Clears previous chips so repeated calls rebuild the row instead of appending
            // duplicates.
            removeAllViews()
            // The lowest position is selected. For positions [3, 1, 5] the chip at 1 is selected,
            // and several chips sharing that lowest position are all selected. An empty list falls
            // back to 0.
            val selectedPos =
                list.map { it.position }.sortedBy { it }.firstOrNull() ?: 0
            list.forEach { shortcut ->
                addView(
                    ChipWithRemoteIcon(context).apply {
                        ChipBinder.bindShortcut(
                            chip = this,
                            shortcut = shortcut,
                            isSelected = shortcut.position == selectedPos
                        ) {
                            // The checks run in order, so a deeplink containing both
                            // "online-order" and "invitations" opens the online order screen.
                            if (shortcut.deeplink.contains("online-order")) {
                                activity?.let { navigator.openOnlineOrder(it) }
                            } else if (shortcut.deeplink.contains("invitations")) {
                                activity?.let { navigator.openMemberGetMember(it) }
                            } else {
                                // Any other shortcut is turned into a string by the presenter and
                                // emitted through deeplinkCallback.
                                deeplinkCallback(presenter.getShortcutLabel(shortcut))
                            }
                        }
                    }
                )
            }

            // The configure chip is always appended last, even when no shortcut passes the
            // filters.
            addView(
                Chip(context).apply {
                    ChipBinder.bindConfig(
                        chip = this,
                        icon = ContextCompat.getDrawable(
                            this@apply.context,
                            R.drawable.settings
                        ),
                        label = getString(R.string.shortcut_configure)
                    ) {
                        navigator.openShortcutsSettings(
                            fragment = this@HomeFragment,
                            shortcuts = shortcuts
                        )
                    }
                }
            )
        }
        binding.scrollShortcuts?.apply {
            show()
            // Resets the horizontal scroll so the rebuilt row starts at its first chip.
            scrollTo(0, 0)
        }
    }

    override fun showStep(step: Int) {
        // getString needs an attached context, so the text is updated only then. The points group
        // is shown either way, possibly with the old text.
        if (context != null) {
            binding.textCurrentPoints.setHtmlText(
                String.format(
                    getString(R.string.home_header_pointsCount),
                    CountFormatter.format(step)
                )
            )
        }
        binding.groupCurrentPoints.show()
    }

    fun setRetryCallback(callback: () -> Unit) {
        retryCallback = callback
    }

    fun setDeeplinkCallback(callback: (String) -> Unit) {
        deeplinkCallback = callback
    }

    override fun showProductDetail(deeplink: String?, store: LocalStores?) {
        // sessionModel may still be null if showTraining has not run yet.
        activity?.let { navigator.openStoreActivation(it, deeplink, store, sessionModel) }
    }

    override fun trackPurchase(
        photoUrl: String,
        title: String,
        text: String,
        buttonText: String,
        deeplink: String
    ) {
        // Image, texts and button are filled only when the image view exists. The surrounding
        // layout is shown regardless.
        binding.imageLeadUserContent?.let {
            imageLoader.load(it, photoUrl, 150)
            binding.textLeadUserContentTitle?.text = title
            binding.textLeadUserContentText?.let { textView ->
                textView.setHtmlText(text)
            }
            binding.buttonLeadUserContent?.text = buttonText
            binding.buttonLeadUserContent?.setOnClickListener {
                deeplinkCallback(deeplink)
            }
        }
        binding.layoutLeadUserContent?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1023 with result 3009 reads the "extra_shorcuts" extra, casts it to Shortcuts
        // and passes it to the presenter. Request 1023 with any other result does nothing. Every
        // other request code refreshes locals whatever the result.
        if (requestCode == 1023) {
            if (resultCode == 3009) {
                val shortcuts =
                    data!!.getParcelableExtra<Parcelable>("extra_shorcuts")!!
                presenter.updateShortcuts(shortcuts as Shortcuts)
            }
        } else {
            presenter.refreshLocals()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not only the first.
        AnalyticsTracker.logScreenView(
            context,
            screenTitle = "home",
            screenModal = "/",
            reference = "home"
        )

        if (pendingReload) {
            presenter.refreshLocals()
            pendingReload = false
        }
    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop", "ok")
        // Leaving the screen dismisses any dialog the HomeActivity host is showing.
        showEmptyState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned before attachView so that view methods called from then on find
        // it initialised. setupViews runs last and overrides listeners the presenter may have set.
        binding = StoreBinding.bind(view)
        presenter.attachView(this)
        setupViews()
    }

    private fun setupViews() {
        loadAdBanner()

        // Both horizontal lists get the same setup. The custom divider drawable is applied only
        // when the resource resolves; otherwise the decoration keeps its default.
        binding.recyclerViewPromotions?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val itemDecoration = DividerItemDecoration(
                context,
                LinearLayoutManager.HORIZONTAL
            )
            ContextCompat.getDrawable(context, R.drawable.divider_horizontal_16dp)
                ?.let { itemDecoration.setDrawable(it) }
            addItemDecoration(itemDecoration)

        }
        binding.recyclerViewMyPurchases?.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val itemDecoration = DividerItemDecoration(
                context,
                LinearLayoutManager.HORIZONTAL
            )
            ContextCompat.getDrawable(context, R.drawable.divider_horizontal_16dp)
                ?.let { itemDecoration.setDrawable(it) }
            addItemDecoration(itemDecoration)
        }
        // Promotions "see all" runs retryCallback as it is at click time.
        binding.textPromotionsSeeAll?.setOnClickListener { retryCallback() }
        // News "see all" always emits the same fixed articles deeplink, and only while attached to
        // an activity.
        binding.textNewsSeeAll?.setOnClickListener {
            activity?.let {
                deeplinkCallback("barapp://articles")
            }
        }
        binding.textMyPurchasesSeeAll?.setOnClickListener {
            activity?.let { navigator.openOnlineOrder(it) }
        }
    }
}
